/*
 * Wraps a RecyclerView with an ItemHolder, sticker sets and a header mode.
 */
package app.ui.decor;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class StickersController {
    public final RecyclerView recyclerView;
    public final ItemHolder adapter = new ItemHolder();
    public ArrayList stickerSets;
    public int headerMode;
    public boolean destroyed;

    public StickersController(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public int getStickerSetsOffset() {
        // Any nonzero headerMode gives an offset of 2; zero gives 0.
        return headerMode != 0 ? 2 : 0;
    }
}
