/*
 * Immutable triple of a sticker set id, a sticker and a TDLib error; the boxed Long lets the set
 * id be absent.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public class StickerLookupResult {
  public final Long stickerSetId;
  public final TdApi.Sticker sticker;
  public final TdApi.Error error;

  public StickerLookupResult(Long stickerSetId, TdApi.Sticker sticker, TdApi.Error error) {
    this.stickerSetId = stickerSetId;
    this.sticker = sticker;
    this.error = error;
  }
}
