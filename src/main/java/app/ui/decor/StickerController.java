package app.ui.decor;

import org.drinkless.tdlib.TdApi;
import app.core.FileView;

/**
 * The current request of a preview and the callback its answer goes to.
 */
public class StickerController {
    public int requestId;
    public Object callback;

    public final FileView fileView;

    public TdApi.Sticker[] recentStickers;

    public TdApi.Sticker[] installedStickers;

    public TdApi.StickerSetInfo[] stickerSets;

    public StickerController(FileView fileView) {
        this.fileView = fileView;
    }
}
