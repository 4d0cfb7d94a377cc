package app.callback;

import java.util.ArrayList;

import org.drinkless.tdlib.TdApi;

public class MediaGroup {
    public final TdApi.Sticker[] stickers;
    public final boolean favorite;
    public final int kind;
    public int startIndex;
    public long id;
    public ArrayList ownerList;
    private int itemCount;

    public MediaGroup(TdApi.Sticker[] stickers, boolean favorite, int kind) {
        this.stickers = stickers;
        this.favorite = favorite;
        this.kind = kind;
        this.itemCount = stickers != null ? stickers.length : 0;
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

    public int rowCount() {
        return itemCount;
    }

    public int totalCount() {
        return startIndex + rowCount();
    }
}
