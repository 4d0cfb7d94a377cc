package app.callback;

import java.util.ArrayList;
import org.drinkless.tdlib.TdApi;
import app.core.FileView;

/**
 * A section of a media list: its first row and its items.
 */
public class MediaGroup {
    public int offset;
    public final ArrayList<Object> items = new ArrayList<>();

    public int getItemCount() {
        return items.size();
    }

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
