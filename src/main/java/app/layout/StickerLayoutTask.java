/*
 * A Runnable that, when run, hands prepared sticker sets and items to an adapter; run uses only
 * the sets and items, while the sticker arrays and the custom flag are simply stored.
 */
package app.layout;

import java.util.List;

import org.drinkless.tdlib.TdApi;

import app.ui.decor.StickerSetAdapter;

public final class StickerLayoutTask implements Runnable {
    public final StickerSetAdapter adapter;
    public final List sets;
    public final TdApi.Sticker[] local;
    public final TdApi.Sticker[] cloud;
    public final boolean custom;
    public final List items;

    public StickerLayoutTask(StickerSetAdapter adapter, List sets, TdApi.Sticker[] local, TdApi.Sticker[] cloud, boolean custom, List items) {
        this.adapter = adapter;
        this.sets = sets;
        this.local = local;
        this.cloud = cloud;
        this.custom = custom;
        this.items = items;
    }

    @Override
    public void run() {
        // Both lists are assigned by reference, and nothing here tells the adapter about the
        // change.
        adapter.sets = sets;
        adapter.items = items;
    }
}
