/*
 * Immutable request that names one TDLib file.
 */
package app.media;

import org.drinkless.tdlib.TdApi;

public final class ImageRequest {
    public final TdApi.File file;

    public ImageRequest(TdApi.File file) {
        this.file = file;
    }
}
