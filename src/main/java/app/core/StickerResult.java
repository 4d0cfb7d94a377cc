/*
 * A sticker lookup result that counts as invalid when it holds an error or no sticker.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public final class StickerResult extends StickerLookupResult {
  public StickerResult(Long stickerSetId, TdApi.Sticker sticker, TdApi.Error error) {
    super(stickerSetId, sticker, error);
    // Unboxing the id throws NullPointerException for a null set id.
    stickerSetId.longValue();
  }

  public final boolean isInvalid() {
    return this.error != null || (this.sticker == null);
  }
}
