/*
 * A LinearLayout whose draw, touch, measure and layout callbacks each switch on kind, with owner
 * as the object to notify. Kind 0 paints a filled rounded rectangle inside the padding in place of
 * the normal draw. Kind 1 blocks touches while it is hidden or not fully opaque. Kinds 1, 2 and 3
 * run the normal measure and layout pass first. Then they notify BubbleLayoutHelper,
 * MessageController or LayoutRefresher. Any other kind behaves as a plain LinearLayout.
 */
package app.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.widget.BubbleLayoutHelper;

import app.detection.ColorConverter;

import app.ui.decor.LayoutRefresher;
import app.ui.decor.MessageController;

import app.emoji.DensityUtils;
import app.emoji.DrawingUtils;

public final class RoundedLinearLayout extends LinearLayout {
    // Selects which behaviour this shared layout implements.
    public final int kind;
    public final Object owner;

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                // The RectF comes from DrawingUtils and is fully reset before each use.
                RectF rectF = DrawingUtils.getRectF();
                // Bounds inset by padding: a 200×100 view with 8 px padding on each side gives the
                // rect (8, 8, 192, 92).
                rectF.set((float) getPaddingLeft(), (float) getPaddingTop(), (float) (getMeasuredWidth() - getPaddingRight()), (float) (getMeasuredHeight() - getPaddingBottom()));
                Paint fillPaintForColor = DrawingUtils.getFillPaintForColor(ColorConverter.getColor(1));
                // Uses the same 2dp corner radius on both axes.
                canvas.drawRoundRect(rectF, DensityUtils.dp(2.0f), DensityUtils.dp(2.0f), fillPaintForColor);
                return;
            default:
                super.onDraw(canvas);
                return;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                // Any alpha below 1, such as mid-fade, counts here, so children get no touches
                // until the layout is fully visible.
                if (getVisibility() != View.VISIBLE || getAlpha() != 1.0f) {
                    return true;
                }
                return false;
            default:
                return super.onInterceptTouchEvent(motionEvent);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (this.kind) {
            case 1:
                // The super call comes first so the owner sees the new child positions when
                // notified.
                super.onLayout(changed, left, top, right, bottom);
                BubbleLayoutHelper.onContainerChanged((BubbleLayoutHelper) this.owner);
                return;
            case 2:
                super.onLayout(changed, left, top, right, bottom);
                MessageController.onContainerChanged((MessageController) this.owner);
                return;
            case 3:
                super.onLayout(changed, left, top, right, bottom);
                ((LayoutRefresher) this.owner).refresh();
                return;
            default:
                super.onLayout(changed, left, top, right, bottom);
                return;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.kind) {
            case 1:
                // Measuring first means the measured sizes are already set when the owner is
                // notified.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                BubbleLayoutHelper.onContainerChanged((BubbleLayoutHelper) this.owner);
                return;
            case 2:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                MessageController.onContainerChanged((MessageController) this.owner);
                return;
            case 3:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                ((LayoutRefresher) this.owner).refresh();
                return;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                if (getVisibility() != View.VISIBLE || getAlpha() != 1.0f) {
                    // Returning false leaves a hidden or translucent layout's touches unconsumed,
                    // so they pass back to the parent.
                    return false;
                }
                return super.onTouchEvent(motionEvent);
            default:
                return super.onTouchEvent(motionEvent);
        }
    }

    /**
     * The owner must match what kind expects, or the cast in measure or layout throws. Kind 0 and
     * unknown kinds never read the owner.
     */
    public RoundedLinearLayout(Object owner, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }
}
