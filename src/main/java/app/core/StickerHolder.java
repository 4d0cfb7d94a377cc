/*
 * Immutable holder for one TDLib file, set at construction.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public class StickerHolder {
    public final TdApi.File file;

    public StickerHolder(TdApi.File file) {
        this.file = file;
    }
}
