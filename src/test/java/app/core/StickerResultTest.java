/*
 * Checks StickerResult validity: it is invalid when the sticker is missing or an error is
 * attached, and a null set id fails at construction with NullPointerException.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;

public class StickerResultTest {
  @Test
  public void invalidWithErrorOrWithoutSticker() {
    assertFalse(new StickerResult(1L, new TdApi.Sticker(), null).isInvalid());
    assertTrue(new StickerResult(1L, null, null).isInvalid());
    assertTrue(new StickerResult(1L, new TdApi.Sticker(), new TdApi.Error(404, "Not Found")).isInvalid());
  }

  @Test(expected = NullPointerException.class)
  public void missingSetIdIsRejected() {
    new StickerResult(null, new TdApi.Sticker(), null);
  }
}
