/*
 * View with a favorite flag; setShowFavorite redraws only when the value actually changes, so
 * repeated calls with the same value skip invalidation.
 */
package app.theme;

import android.content.Context;
import android.view.View;

public class StickerSectionView extends View {
    public boolean showFavorite;

    public StickerSectionView(Context context) {
        super(context);
    }

    public void setShowFavorite(boolean showFavorite) {
        if (this.showFavorite != showFavorite) {
            this.showFavorite = showFavorite;
            invalidate();
        }
    }
}
