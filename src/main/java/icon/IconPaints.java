package icon;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.SparseArray;

import util.ColorUtils;

/**
 * One icon paint per theme colour id, tinting what it draws with that colour.
 */
public final class IconPaints {
    private static final SparseArray<Paint> paints = new SparseArray<>();

    private IconPaints() {
    }

    public static synchronized Paint get(int colorId) {
        Paint paint = paints.get(colorId);
        if (paint == null) {
            paint = new Paint(7);
            paint.setColorFilter(new PorterDuffColorFilter(ColorUtils.getColor(colorId), PorterDuff.Mode.SRC_IN));
            paints.put(colorId, paint);
        }
        return paint;
    }
}
