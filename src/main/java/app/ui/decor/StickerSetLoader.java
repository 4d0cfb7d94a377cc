/*
 * TDLib result handler. A StickerSets answer replaces controller.stickerSets; any other object,
 * such as an error, goes to ErrorUtils.report and leaves the old sets in place.
 */
package app.ui.decor;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;

import app.emoji.ErrorUtils;

public final class StickerSetLoader implements Client.ResultHandler {
    public final StickerController controller;
    public final int kind;

    public StickerSetLoader(StickerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onResult(TdApi.Object object) {
        if (object instanceof TdApi.StickerSets) {
            controller.stickerSets = ((TdApi.StickerSets) object).sets;
        } else {
            ErrorUtils.report(object);
        }
    }
}
