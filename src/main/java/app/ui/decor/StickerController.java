/*
 * Keeps sticker data from TDLib beside MediaGroups, whose startIndex values index the
 * StickerAdapter's flat item list. Groups are split on their favorite flag, and replaceGroupItems
 * and shiftGroups edit rows and start indices against that list.
 */
package app.ui.decor;

import org.drinkless.tdlib.TdApi;
import app.core.FileView;
import java.util.ArrayList;
import app.callback.MediaGroup;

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

    public final ArrayList<MediaGroup> groups = new ArrayList<>();

    public final StickerAdapter adapter = new StickerAdapter();

    public Object headerView;

    public boolean pendingPrimaryUpdate;

    public boolean pendingSecondaryUpdate;

    public boolean showMore;

    public boolean expandable;

    /**
     * First non-favorite group, or -1 when there is none or the list is empty.
     */
    public int primaryGroupIndex() {
        for (int i = 0; i < groups.size(); i++) {
            if (!groups.get(i).favorite) {
                return i;
            }
        }
        return -1;
    }

    public int secondaryGroupIndex() {
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).favorite) {
                return i;
            }
        }
        return -1;
    }

    public void updateGroupControls(boolean showMore, boolean expandable) {
        this.showMore = showMore;
        this.expandable = expandable;
    }

    public boolean replaceGroupItems(int index, MediaGroup group, Object extra, ArrayList items, int count) {
        // A different row count returns false and changes nothing, because rows are only
        // overwritten. For startIndex 4 and count 3, positions 4 to 6 take items 0 to 2.
        if (group.rowCount() != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            adapter.items.set(group.startIndex + i, items.get(i));
        }
        return true;
    }

    public void shiftGroups(int fromIndex, int startRow) {
        for (int i = fromIndex; i < groups.size(); i++) {
            MediaGroup group = groups.get(i);
            // Groups are laid end to end: from startRow 10, groups of 3 and 2 rows start at 10 and
            // 13.
            group.startIndex = startRow;
            startRow += group.rowCount();
        }
    }

    public void applyItems(TdApi.Sticker[] stickers, ArrayList items) {
        // Groups are cleared too, so old startIndex values no longer apply.
        groups.clear();
        adapter.items.clear();
        adapter.items.addAll(items);
    }
}
