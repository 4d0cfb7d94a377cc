package app.callback;

import java.util.ArrayList;

import org.drinkless.tdlib.TdApi;

/**
 * A section of a media list: its first row and its items.
 */
public class MediaGroup {
    public int offset;
    public final ArrayList<Object> items = new ArrayList<>();

    public int getItemCount() {
        return items.size();
    }

    public TdApi.Sticker[] stickers;
    public boolean favorite;
    public int startIndex;
    public long id;
    public ArrayList ownerList;
    private int itemCount;

    public MediaGroup(TdApi.Sticker[] stickers, boolean favorite, int itemCount) {
        this.stickers = stickers;
        this.favorite = favorite;
        this.itemCount = itemCount;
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
        return itemCount + 1;
    }

    public int totalCount() {
        return startIndex + rowCount();
    }
}
