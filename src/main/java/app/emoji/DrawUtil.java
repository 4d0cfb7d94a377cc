/*
 * Draws small vector shapes with two shared anti-aliased paints that are reconfigured on each use:
 * a round check indicator, a chevron, and rectangles with separate corner radii.
 */
package app.emoji;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class DrawUtil {
    private static final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Resets stroke style, 2dp width and colour on every call, because the paint is shared and
     * drawIndicator later switches its colour.
     */
    private static Paint stroke(int color) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtils.dp(2f));
        strokePaint.setColor(color);
        return strokePaint;
    }

    /** A round check box: its circle at the given alpha, filled and ticked as checkFactor grows. */
    public static void drawIndicator(float cx, float cy, float checkFactor, float alpha, int color, Canvas canvas) {
        // Scales the colour's own alpha by alpha while keeping its RGB: colour alpha 200 with
        // alpha 0.5 gives 100.
        int alphaColor = Color.argb((int) (255 * alpha * Color.alpha(color) / 255f), Color.red(color), Color.green(color), Color.blue(color));
        float radius = DensityUtils.dp(10f);
        canvas.drawCircle(cx, cy, radius, stroke(alphaColor));
        // At checkFactor 0 only the outline is drawn; above it, the fill radius is 10dp times
        // checkFactor.
        if (checkFactor > 0f) {
            fillPaint.setColor(alphaColor);
            canvas.drawCircle(cx, cy, radius * checkFactor, fillPaint);
            // This stroke() call turns strokePaint white at the given alpha; the next line passes
            // strokePaint directly, so it keeps that white.
            canvas.drawLine(cx - radius / 2, cy, cx - radius / 6, cy + radius / 3, stroke(Color.argb((int) (255 * alpha), 255, 255, 255)));
            canvas.drawLine(cx - radius / 6, cy + radius / 3, cx + radius / 2, cy - radius / 3, strokePaint);
        }
    }

    public static void addRoundRect(Path path, RectF rect, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Path takes an x and a y radius per corner, clockwise from top left, so each radius is
        // given twice, which makes every corner circular.
        path.addRoundRect(rect, new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
    }

    /** A chevron pointing right, sizeDp wide per unit, with its left tip at (x, y). */
    public static void drawIcon(float x, float y, int color, int size, Canvas canvas) {
        // size is in dp; both strokes meet at (x + step, y), with their open ends at x, step above
        // and below y.
        float step = DensityUtils.dp(size);
        canvas.drawLine(x, y - step, x + step, y, stroke(color));
        // Reuses the paint that stroke() set up on the previous line.
        canvas.drawLine(x + step, y, x, y + step, strokePaint);
    }
}
