package app.ui.decor;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class StickerController {
    public final FileView fileView;
    public TdApi.Sticker[] recentStickers;
    public TdApi.Sticker[] installedStickers;
    public TdApi.StickerSetInfo[] stickerSets;

    public StickerController(FileView fileView) {
        this.fileView = fileView;
    }
}
