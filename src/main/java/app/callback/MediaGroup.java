package app.callback;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class MediaGroup {
    public static final int FLAG_HAS_ITEMS = 1;
    public final TdApi.Sticker[] stickers;
    public final TdApi.StickerSetInfo info;
    public final FileView fileView;
    public final int size;
    public int startIndex;
    public int flags;

    public MediaGroup(TdApi.Sticker[] stickers, boolean trending, int size) {
        this.stickers = stickers;
        this.info = null;
        this.fileView = null;
        this.size = size;
        this.flags = size > 0 ? FLAG_HAS_ITEMS : 0;
    }

    public MediaGroup(FileView fileView, TdApi.StickerSetInfo info) {
        this.stickers = info.covers;
        this.info = info;
        this.fileView = fileView;
        this.size = info.size;
        this.flags = size > 0 ? FLAG_HAS_ITEMS : 0;
    }

    public int getFlags() {
        return flags;
    }
}
