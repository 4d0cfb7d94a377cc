/*
 * A single view whose drawing, measuring and touch handling switch on the integer kind fixed at
 * construction, with target holding the object each branch casts to and reads. onDraw renders
 * kinds 1 to 4, 6 to 8 and 10, onMeasure handles kinds 1 and 9 itself, and onTouchEvent handles
 * kinds 0, 5 and 8; every other kind falls back to View's default behavior. The view keeps no
 * drawing state of its own, so each frame is computed from target's fields plus the view's
 * measured size and padding. Some branches also write back into target: kind 4 clears the reveal
 * callback after firing it, and kind 0 touch collapses the panel's expand factor.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.animation.DecelerateCurve;
import app.background.BackgroundDrawer;
import app.camera.MathUtil;
import app.chat.ActionButton;
import app.chat.ActionState;
import app.chat.SizedHost;
import app.color.CompatUtils;
import app.color.ShadowDrawer;
import app.crop.BoundsState;
import app.detection.ColorConverter;
import app.emoji.DensityUtils;
import app.emoji.DrawUtil;
import app.emoji.DrawingUtils;
import app.graphics.CanvasUtil;
import host.HostContext;
import app.indicator.RingIndicator;
import app.loader.ResultCallback;
import app.media.FrameInfo;
import app.messages.ClickListener;
import app.messages.ToggleState;
import app.overlay.OverlayView;
import app.theme.ToggleIconAnimator;
import gesture.TouchHelper;
import app.ui.decor.MeasurableHost;
import app.ui.decor.MessageController;
import app.widget.FileDownloader;
import app.widget.Geometry;
import app.widget.TapHandler;

/**
 * A view whose drawing, measuring and touch handling depend on {@link #kind};
 * {@link #target} holds the object that each kind draws or forwards to.
 */
public final class ModeView extends View {
  /**
   * Fixed at construction; each kind casts target to its own type, so a mismatched target throws
   * ClassCastException.
   */
  public final int kind;
  /**
   * Not final, so kind 10 views can have their button array assigned after construction. Every
   * branch re-reads the field rather than caching it.
   */
  public Object target;

  /**
   * Stores both values exactly as given and applies no layout params or minimum height. The caller
   * must pass a target whose type matches kind.
   */
  public ModeView(Object target, Context context, int kind) {
    super(context);
    this.kind = kind;
    this.target = target;
  }

  /**
   * Every kind other than 10 replaces the target with a RingIndicator and uses MATCH_PARENT width,
   * WRAP_CONTENT height and a 28dp minimum height. Kind 10 leaves the target null until it is
   * assigned.
   */
  public ModeView(Context context, int kind) {
    // Any target set earlier by a subclass or caller is overwritten here for every kind except 10.
    super(context);
    this.kind = kind;

    if (kind != 10) {
      final ClickListener listener = new ClickListener(0, this);
      target = new RingIndicator(13.0f, listener, 3, 173, 177, 175, 0, 0, 0.0f, 0.0f, 0, null, null, false);
      setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      setMinimumHeight(DensityUtils.dp(28.0f));
    }
  }

  /**
   * Forces kind 9, whose only special handling is in onMeasure. Drawing and touch for kind 9 use
   * View's defaults.
   */
  public ModeView(HostContext hostContext, MeasurableHost measurableHost) {
    super(hostContext);
    kind = 9;
    target = measurableHost;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    switch (this.kind) {
      case 1:
        // Horizontal center of the padded content area and vertical center of the full height. For
        // example, width 100, paddingLeft 10 and paddingRight 30 give 10 + 60/2 = 40.
        int centerX = getPaddingLeft() + (((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight()) / 2);
        int centerY = getMeasuredHeight() / 2;
        ((RingIndicator) this.target).draw(canvas, centerX, centerY, 1, 1.0f);
        return;
      case 2:
        ToggleState state = (ToggleState) this.target;
        DrawUtil.drawIndicator(
           getPaddingLeft() + (((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight()) / 2.0f),
           getMeasuredHeight() / 2.0f,
           state.checkAnimator.speed,
           1.0f - state.fadeAnimator.speed,
           ColorConverter.activeColor(),
           canvas);
        return;
      case 3:
        ActionState actionState = ((ActionButton) this.target).state;
        // Tinting needs a non-null state that reports needsTint; a null state means no tint and no
        // active image.
        boolean needsTint = actionState != null && actionState.needsTint();
        ActionButton actionButton = (ActionButton) this.target;
        boolean isScaled = actionButton.expandFactor != 1.0f;
        if (isScaled) {
          // Shrinks the whole button towards its collapsed size and position
          float collapsedScale = (float) actionButton.collapsedSize / actionButton.expandedSize;
          // collapsedScale is the collapsed size over the expanded size, so 30 over 60 gives 0.5,
          // which blend combines with the expand factor.
          float scale = MathUtil.blend(1.0f, collapsedScale, actionButton.expandFactor, collapsedScale);
          float pivotX = ActionButton.iconCenterX(actionButton);
          float pivotY = ActionButton.iconCenterY((ActionButton) this.target);
          canvas.save();
          float remaining = 1.0f - actionButton.expandFactor;
          // Moves the pivot toward the collapsed center by the remaining fraction. With pivotX
          // 100, collapsedCenterX 60 and expandFactor 0.25, remaining is 0.75 and the shift is
          // -30; at factor 0 the pivot lands exactly on the collapsed center.
          canvas.translate((pivotX - actionButton.collapsedCenterX) * remaining * -1.0f, (pivotY - actionButton.collapsedCenterY) * remaining * -1.0f);
          canvas.scale(scale, scale, pivotX, pivotY);
        }
        // pressScale is computed every frame but applied only when pressFactor is nonzero, to the
        // label and then separately to the icon.
        float pressScale = MathUtil.blend(1.0f, actionButton.pressFactor, 0.27999997f, 0.72f);
        boolean isActive = actionState != null && actionState.isActive();
        // The active and default states each have their own receiver, and its bounds drive every
        // position below.
        FrameInfo imageReceiver = isActive ? actionButton.activeReceiver : actionButton.defaultReceiver;
        if (actionButton.label != null) {
          int labelX = imageReceiver.centerX() - (((ActionButton) this.target).label.layout.getWidth() / 2);
          // The label is centered on the icon and sits 58dp above the icon's top edge.
          int labelY = (imageReceiver.centerY() - (((ActionButton) this.target).iconSize / 2)) - DensityUtils.dp(58.0f);
          boolean isLabelPressed = actionButton.pressFactor != 0.0f;
          if (isLabelPressed) {
            canvas.save();
            // The label shrinks about a point 15dp below its top, horizontally centered on the
            // icon.
            canvas.scale(pressScale, pressScale, imageReceiver.centerX(), DensityUtils.dp(15.0f) + labelY);
          }
          ((ActionButton) this.target).label.draw(canvas, labelX, labelY, Color.BLACK, false);
          if (isLabelPressed) {
            canvas.restore();
          }
        }
        // Layer bounds reach a quarter of the icon size past each edge, e.g. a 40px icon gives a
        // 60px square.
        if (needsTint) {
          // Separate layer so the tint rectangle below only colors what was drawn in it
          canvas.saveLayerAlpha(
            imageReceiver.getLeft() - (imageReceiver.getWidth() / 4.0f),
            imageReceiver.getTop() - (imageReceiver.getHeight() / 4.0f),
            imageReceiver.getRight() + (imageReceiver.getWidth() / 4.0f),
            imageReceiver.getBottom() + (imageReceiver.getHeight() / 4.0f),
            255,
            Canvas.ALL_SAVE_FLAG);
        }
        // The press scale is pushed after the tint layer and popped before the tint rectangle. The
        // rectangle therefore covers the full unscaled layer bounds.
        boolean isIconPressed = actionButton.pressFactor != 0.0f;
        if (isIconPressed) {
          canvas.save();
          canvas.scale(pressScale, pressScale, imageReceiver.centerX(), imageReceiver.centerY());
        }
        if (((ActionButton) this.target).iconDrawable != null) {
          // Icon drawables are laid out for a 30dp box, so a 45dp receiver width gives a scale of
          // 1.5.
          float iconScale = (float) imageReceiver.getWidth() / DensityUtils.dp(30.0f);
          canvas.save();
          canvas.scale(iconScale, iconScale, imageReceiver.centerX(), imageReceiver.centerY());
          ShadowDrawer.draw(canvas, ((ActionButton) this.target).iconDrawable, imageReceiver.centerX(), imageReceiver.centerY(), null);
          canvas.restore();
        } else if (isActive) {
          // When active and the image is not ready, only the preview is drawn (with the fallback
          // shape under it if the preview is also not ready), and the active image is skipped.
          if (imageReceiver.needsFallback()) {
            if (((ActionButton) this.target).previewReceiver.needsFallback()) {
              actionButton.previewReceiver.drawFallback(canvas, actionButton.fallbackShape);
            }
            ((ActionButton) this.target).previewReceiver.draw(canvas);
          } else {
            imageReceiver.draw(canvas);
          }
        } else {
          // When inactive, the preview acts only as an underlay, and the default image is always
          // drawn on top of it.
          if (imageReceiver.needsFallback()) {
            if (((ActionButton) this.target).previewReceiver.needsFallback()) {
              actionButton.previewReceiver.drawFallback(canvas, actionButton.fallbackShape);
            }
            ((ActionButton) this.target).previewReceiver.draw(canvas);
          }
          imageReceiver.draw(canvas);
        }
        if (actionButton.overlaySource != null) {
          // The overlay uses the same fallback rule as the icon: its preview is drawn only while
          // the main overlay image is not ready.
          if (actionButton.overlayReceiver.needsFallback()) {
            ((ActionButton) this.target).overlayPreviewReceiver.draw(canvas);
          } else {
            ((ActionButton) this.target).overlayReceiver.draw(canvas);
          }
        }
        if (isIconPressed) {
          canvas.restore();
        }
        if (needsTint) {
          canvas.drawRect(
            imageReceiver.getLeft() - (imageReceiver.getWidth() / 4.0f),
            imageReceiver.getTop() - (imageReceiver.getHeight() / 4.0f),
            imageReceiver.getRight() + (imageReceiver.getWidth() / 4.0f),
            imageReceiver.getBottom() + (imageReceiver.getHeight() / 4.0f),
            DrawingUtils.getSrcInPaint(ColorConverter.getColor(34)));
          // Pops the saveLayerAlpha layer, compositing the tinted pixels. The saves must unwind in
          // reverse order: tint layer here, then the expand scale below.
          canvas.restore();
        }
        if (isScaled) {
          canvas.restore();
        }
        return;
      case 4:
        FileDownloader downloader = (FileDownloader) this.target;
        // Nothing is drawn when there is no media or the view is fully transparent.
        if (downloader.media == null || downloader.alpha == 0.0f) {
          return;
        }
        // With a zero reveal nothing is drawn. The callback still fires once, and is cleared so it
        // cannot fire again, if a hide was requested and allowed or the image no longer needs a
        // fallback.
        if (downloader.revealFactor == 0.0f) {
          if (downloader.revealCallback != null && ((downloader.hideRequested && downloader.hideAllowed) || !downloader.imageReceiver.needsFallback())) {
            ((FileDownloader) this.target).revealCallback.onResult(null, 1.0f);
            ((FileDownloader) this.target).revealCallback = null;
            return;
          }
          return;
        }
        boolean hasOffset = downloader.offset != 0.0f;
        if (hasOffset) {
          canvas.save();
          canvas.translate(0f, downloader.offset);
        }
        // Clamps the reveal to 0..1 so the clip insets and radii below never go negative or
        // overshoot.
        float reveal = Math.max(0.0f, Math.min(1.0f, ((FileDownloader) this.target).revealFactor));
        Geometry geometry = downloader.geometry;
        boolean isClipped = geometry != null && reveal < 1.0f;
        int saveCount;
        if (isClipped) {
          // Clips the image to its source bounds while the reveal is in progress
          int insetTop = geometry.insetTop;
          int verticalInset = downloader.verticalInset;
          float hidden = 1.0f - reveal;
          int bottomClip = (int) ((geometry.insetBottom + verticalInset) * hidden);
          int insetLeft = geometry.insetLeft;
          int horizontalInset = downloader.horizontalInset;
          int rightClip = (int) ((geometry.insetRight + horizontalInset) * hidden);
          // Each clip edge shrinks linearly to zero as the reveal completes. For example,
          // insetLeft 20, horizontalInset 4 and reveal 0.25 give hidden 0.75 and leftClip (int)(24
          // * 0.75) = 18.
          int leftClip = (int) ((insetLeft + horizontalInset) * hidden);
          canvas.save();
          canvas.clipRect(
             ((FileDownloader) this.target).imageReceiver.getLeft() + leftClip,
             ((FileDownloader) this.target).imageReceiver.getTop() + ((int) ((insetTop + verticalInset) * hidden)),
             ((FileDownloader) this.target).imageReceiver.getRight() - rightClip,
             ((FileDownloader) this.target).imageReceiver.getBottom() - bottomClip);
          // Each corner radius is at least minRadius and scales down with hidden, reaching zero at
          // full reveal, so the rounded path clip is skipped then.
          float topLeft = Math.max(((FileDownloader) this.target).geometry.minRadius(), ((FileDownloader) this.target).geometry.radiusTopLeft) * hidden;
          float topRight = Math.max(((FileDownloader) this.target).geometry.minRadius(), ((FileDownloader) this.target).geometry.radiusTopRight) * hidden;
          float bottomRight = Math.max(((FileDownloader) this.target).geometry.minRadius(), ((FileDownloader) this.target).geometry.radiusBottomRight) * hidden;
          float bottomLeft = Math.max(((FileDownloader) this.target).geometry.minRadius(), ((FileDownloader) this.target).geometry.radiusBottomLeft) * hidden;
          if (topLeft != 0.0f || topRight != 0.0f || bottomLeft != 0.0f || bottomRight != 0.0f) {
            ((FileDownloader) this.target).clipPath.reset();
            final RectF rect = DrawingUtils.getRectF();
            int contentWidth = ((FileDownloader) this.target).imageReceiver.contentWidth();
            int contentHeight = ((FileDownloader) this.target).imageReceiver.contentHeight();
            // The content size falls back from the main image to the preview and then to the
            // thumbnail, using the first one with both dimensions nonzero.
            if (contentWidth == 0 || contentHeight == 0) {
              contentWidth = ((FileDownloader) this.target).previewReceiver.contentWidth();
              contentHeight = ((FileDownloader) this.target).previewReceiver.contentHeight();
            }
            if (contentWidth == 0 || contentHeight == 0) {
              contentWidth = ((FileDownloader) this.target).thumbReceiver.contentWidth();
              contentHeight = ((FileDownloader) this.target).thumbReceiver.contentHeight();
            }
            // The rounded rect is centered on the image and never larger than the image bounds, so
            // letterboxed content gets rounded at its own edges.
            float width = Math.min(contentWidth, ((FileDownloader) this.target).imageReceiver.getWidth());
            float height = Math.min(contentHeight, ((FileDownloader) this.target).imageReceiver.getHeight());
            float imageCenterX = ((FileDownloader) this.target).imageReceiver.centerX();
            float halfWidth = width / 2.0f;
            float imageCenterY = ((FileDownloader) this.target).imageReceiver.centerY();
            float halfHeight = height / 2.0f;
            rect.set(imageCenterX - halfWidth, imageCenterY - halfHeight, ((FileDownloader) this.target).imageReceiver.centerX() + halfWidth, ((FileDownloader) this.target).imageReceiver.centerY() + halfHeight);
            DrawUtil.addRoundRect(((FileDownloader) this.target).clipPath, rect, topLeft, topRight, bottomRight, bottomLeft);
            saveCount = CanvasUtil.saveAndClip(canvas, ((FileDownloader) this.target).clipPath);
          } else {
            // The sentinel marks that no path clip was saved, so only the clipRect save is
            // restored later.
            saveCount = Integer.MIN_VALUE;
          }
        } else {
          saveCount = Integer.MIN_VALUE;
        }
        // When a hide is requested and allowed, the image is not drawn at all; the callback only
        // fires once.
        if (downloader.hideRequested && downloader.hideAllowed) {
          ResultCallback callback = downloader.revealCallback;
          if (callback != null) {
            callback.onResult(null, 1.0f);
            ((FileDownloader) this.target).revealCallback = null;
          }
        } else {
          // The preview is drawn while the image needs a fallback or is waiting for content, and
          // the thumbnail goes beneath it if the preview is also not ready. The main image is
          // drawn on top in both branches.
          if (downloader.imageReceiver.needsFallback()
            || (((FileDownloader) this.target).waitForContent
             && !((FileDownloader) this.target).content.isReady())) {
            if (((FileDownloader) this.target).previewReceiver.needsFallback()) {
              ((FileDownloader) this.target).thumbReceiver.draw(canvas);
            }
            ((FileDownloader) this.target).previewReceiver.draw(canvas);
          } else {
            // The image is ready here, so the pending reveal callback fires once and is cleared.
            final ResultCallback callback = ((FileDownloader) this.target).revealCallback;
            if (callback != null) {
              callback.onResult(null, 1.0f);
              ((FileDownloader) this.target).revealCallback = null;
            }
          }
          ((FileDownloader) this.target).imageReceiver.draw(canvas);
        }
        if (isClipped) {
          if (saveCount != Integer.MIN_VALUE) {
            // Restores to the count returned when the path clip was saved. The plain restore that
            // follows undoes the clipRect save.
            canvas.restoreToCount(saveCount);
          }
          canvas.restore();
        }
        if (hasOffset) {
          canvas.restore();
        }
        return;
      case 6:
        // Darkens everything outside the frame
        BoundsState boundsState = (BoundsState) this.target;
        int frameWidth = boundsState.frameWidth;
        int frameHeight = boundsState.frameHeight;
        // Integer halving puts an odd width's extra pixel on the right. A 41px frame centered at
        // 50 spans 30 to 71.
        int frameLeft = boundsState.frameCenterX - (frameWidth / 2);
        int frameRight = frameLeft + frameWidth;
        int frameTop = boundsState.frameCenterY - (frameHeight / 2);
        int frameBottom = frameTop + frameHeight;
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        final Paint fillPaintForColor = DrawingUtils.getFillPaintForColor(Color.BLACK);
        if (frameLeft > 0) {
          // The left and right strips cover only the frame's rows, while the top and bottom strips
          // span the full width, so the four rectangles never overlap. For example, a 100x100 view
          // with a 40x20 frame at (50,50) gets side strips 0-30 and 70-100 over rows 40-60, plus
          // top rows 0-40 and bottom rows 60-100.
          canvas.drawRect(0.0f, frameTop, frameLeft, frameBottom, fillPaintForColor);
        }
        if (frameRight < measuredWidth) {
          canvas.drawRect(frameRight, frameTop, measuredWidth, frameBottom, fillPaintForColor);
        }
        if (frameTop > 0) {
          canvas.drawRect(0.0f, 0.0f, measuredWidth, frameTop, fillPaintForColor);
        }
        if (frameBottom < measuredHeight) {
          canvas.drawRect(0.0f, frameBottom, measuredWidth, measuredHeight, fillPaintForColor);
        }
        return;
      case 7:
        // The division is integer before widening to float, so a height of 51 gives 25.0, not
        // 25.5.
        float middleY = getMeasuredHeight() / 2;
        DrawUtil.drawIcon(0.0f, middleY, ColorConverter.iconColor(), 3, canvas);
        return;
      case 8:
        // Paints a 36dp-high background strip across the full width before the overlay, so the
        // overlay sits above it.
        BackgroundDrawer.drawBackground(
          1,
          canvas,
          0.0f,
          0.0f,
          getMeasuredWidth(),
          DensityUtils.dp(36.0f));
        OverlayView overlayView = ((MessageController) this.target).overlay;
        if (overlayView != null) {
          overlayView.drawAt(canvas, 0);
          return;
        }
        return;
      case 10:
        ToggleIconAnimator[] localButtons = (ToggleIconAnimator[]) target;
        if (localButtons != null) {
          for (ToggleIconAnimator localButton : localButtons) {
            if (localButton.progress != 0f) {
              // Label bubble that slides up above the button while it is visible
              View view = localButton.icon;
              // Averages the icon's left and right edges with a shift, giving its horizontal
              // center in this view's coordinates.
              int cx = (view.getLeft() + view.getRight()) >> 1;

              int bottomLandmarkY = localButton.host.getMeasuredHeight();

              int dx = DensityUtils.dp(8.0f);
              int dy = DensityUtils.dp(8.0f);
              int padding = DensityUtils.dp(28.0f);

              // The bubble top rises from the host's bottom edge by up to 36dp. At progress 1 with
              // 1px per dp and a host height of 200, cy is 164 and the 28dp bubble spans 164 to
              // 192.
              int cy = bottomLandmarkY - (int) ((dy + padding) * localButton.progress);

              final RectF rectF = DrawingUtils.getRectF();
              // The bubble is the text width plus 8dp padding on each side, centered on the icon.
              rectF.set(cx - localButton.textWidth / 2 - dx, cy, cx + localButton.textWidth / 2 + dx, cy + padding);
              final float visibility = DecelerateCurve.interpolate(localButton.progress);
              // Both the translucent black background and the white text take their alpha from the
              // decelerated progress, so they fade in together.
              final int color = CompatUtils.setColorAlpha(visibility, 0x7C000000);
              canvas.drawRoundRect(rectF, DensityUtils.dp(4.0f), DensityUtils.dp(4.0f), DrawingUtils.getFillPaintForColor(color));
              final int textColor = CompatUtils.setColorAlpha(visibility, Color.WHITE);
              // The text baseline sits 18dp below the bubble top, inside its 28dp height.
              float textY = rectF.top + DensityUtils.dp(18.0f);
              final TextPaint paint = DrawingUtils.getColoredTextPaint(12.0f, textColor, localButton.rtl);
              canvas.drawText(localButton.label, cx - localButton.textWidth / 2, textY, paint);
            }
          }
        }
        return;
      default:
        super.onDraw(canvas);
    }

  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    switch (kind) {
      case 1:
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Places the pivot at the bottom-right of the padded content area, not its center. Width
        // 100 with 10px padding on each side gives pivotX 10 + 80 = 90.
        setPivotX(getPaddingLeft() + (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()));
        setPivotY(getPaddingTop() + (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()));
        return;
      case 9:
        // The width follows the usual default sizing from the spec, while the height comes from
        // the target's content height rather than the parent's spec.
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), View.MeasureSpec.makeMeasureSpec(((SizedHost) target).getContentHeight(), View.MeasureSpec.EXACTLY));
        return;
      default:
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent motionEvent) {
    boolean handled = false;
    boolean result = true;
    switch (kind) {
      case 0:
        // A down touch while the panel is expanded only collapses it, animated if an animator
        // exists and set directly otherwise. The event is then consumed without reaching View's
        // handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          PanelState panelState = (PanelState) this.target;
          if (panelState.expandFactor != 0.0f) {
            if (panelState.expandAnimator != null) {
              panelState.animateExpandFactor(0f);
            } else {
              panelState.expandFactor = 0f;
            }
            return result;
          }
        }
        // When not collapsing, normal View handling decides, including clicks.
        result = super.onTouchEvent(motionEvent);
        return result;
      case 5:
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          TapHandler tapHandler = (TapHandler) this.target;
          // Returns true only for a down touch that closes an open menu. Every other event returns
          // false and never reaches View's own handling.
          if (tapHandler.isMenuOpen) {
            tapHandler.setMenuOpen(false);
            handled = true;
          }
        }
        return handled;
      case 8:
        OverlayView overlayView = ((MessageController) this.target).overlay;
        if (overlayView != null) {
          TouchHelper touchHelper = overlayView.touchHelper;
          // Touches are reported handled only when the overlay's helper consumes them. Returning
          // false on a down touch means Android stops delivering the rest of that gesture to this
          // view.
          if (touchHelper != null && touchHelper.handleTouch(overlayView.touchTarget, motionEvent)) {
            handled = true;
          }
        }
        return handled;
      default:
        return super.onTouchEvent(motionEvent);

    }
  }
}
