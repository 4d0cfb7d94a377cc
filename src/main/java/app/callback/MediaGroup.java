/*
 * One section of sticker items, built either from a sticker array or from a sticker set's info. It
 * keeps a declared item count apart from the items list. From that count and startIndex it derives
 * how many rows the section spans and the index just past its end.
 */
package app.callback;

import java.util.ArrayList;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

/**
 * A section of a media list: its first row and its items.
 */
public class MediaGroup {
    public static final int FLAG_HAS_ITEMS = 1;

    public int offset;
    public final ArrayList<Object> items = new ArrayList<>();
    public final TdApi.Sticker[] stickers;
    public final TdApi.StickerSetInfo info;
    public final FileView fileView;
    public final int size;
    public final boolean favorite;
    public int flags;
    public int startIndex;
    public long id;
    public ArrayList ownerList;
    private int itemCount;

    public MediaGroup(TdApi.Sticker[] stickers, boolean favorite, int size) {
        this.stickers = stickers;
        this.info = null;
        this.fileView = null;
        this.favorite = favorite;
        this.size = size;
        this.itemCount = size;
        // FLAG_HAS_ITEMS reflects only the size given at construction; setItemCount does not
        // change flags.
        this.flags = size > 0 ? FLAG_HAS_ITEMS : 0;
    }

    public MediaGroup(FileView fileView, TdApi.StickerSetInfo info) {
        // info must be non-null, and its covers become the stickers.
        this.stickers = info.covers;
        this.info = info;
        this.fileView = fileView;
        this.favorite = false;
        this.size = info.size;
        this.itemCount = info.size;
        this.flags = size > 0 ? FLAG_HAS_ITEMS : 0;
    }

    /**
     * Counts the items list, which can differ from the declared itemCount().
     */
    public int getItemCount() {
        return items.size();
    }

    public int getFlags() {
        return flags;
    }

    public long getId() {
        return id;
    }

    public int itemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Adds one row for the section's first row. For example, itemCount 5 with startIndex 10 gives
     * rowCount 6 and totalCount 16.
     */
    public int rowCount() {
        return itemCount + 1;
    }

    public int totalCount() {
        return startIndex + rowCount();
    }
}
