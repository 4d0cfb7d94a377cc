/*
 * Immutable pair of a context and a TDLib background.
 */
package app.palette;

import android.content.Context;

import org.drinkless.tdlib.TdApi;

public class BackgroundItem {
    public final Context context;
    public final TdApi.Background background;

    public BackgroundItem(Context context, TdApi.Background background) {
        this.context = context;
        this.background = background;
    }
}
