/*
 * Extends RecyclerView with a vertical list that paints section titles over its rows, a draggable
 * scroll thumb and a round bubble showing the top section's title beside the thumb.
 * updateScrollState reads visible positions from the layout manager and the SectionedAdapter to
 * fill the label arrays and place thumbRect, and draw only paints from that stored state.
 * onMeasure posts the view itself so that update runs after measuring. A press near the thumb
 * starts a drag that turns finger movement into scrollBy calls, while factor drives the thumb
 * color and the bubble's scale, offset and opacity.
 */
package app.theme;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.detection.ColorConverter;
import app.color.CompatUtils;
import app.emoji.DensityUtils;
import app.emoji.DrawingUtils;
import app.emoji.FontUtil;
import lang.ChatSettings;
import app.anim.FactorAnimListener;
import app.anim.FactorResetListener;
import app.anim.AnimUtil;
import recycler.RecyclerCallback;
import host.HostContext;
import core.TextUtil;
import model.SectionItem;

/**
 * Implements Runnable so that posting the view recomputes scroll state and then redraws.
 */
public final class FastScrollRecyclerView extends RecyclerView implements Runnable {

  public static final int DEFAULT_INDEX = 0;

  /**
   * Parallel arrays indexed from the first visible section; only the first visibleCount entries
   * are valid. They start with room for five and are replaced by larger arrays when more sections
   * are on screen, never shrunk.
   */
  public int[] labelOffsets = new int[5];
  public String[] labels = new String[5];
  public float[] labelWidths = new float[5];
  public int visibleCount;

  public final Paint labelPaint;
  /**
   * Horizontal inset of each label from the start edge; in RTL the label is right-aligned at width
   * minus this minus its measured width.
   */
  public final int labelPadding;
  /**
   * Added to each stored label offset to get the text baseline.
   */
  public final int labelOffset;

  // Thumb
  public boolean enabled = true;
  public final RectF thumbRect = new RectF();
  public final int thumbRadius = DensityUtils.dp(2f);
  /**
   * Twice the corner radius, so the thumb's rounded ends are fully round.
   */
  public final int thumbWidth = thumbRadius + thumbRadius;
  public final int thumbMargin = DensityUtils.dp(9f);
  public final int minThumbHeight = DensityUtils.dp(32f);
  public final RectF tmpRect = new RectF();

  // Bubble
  public final Paint bubbleTextPaint;
  /**
   * Used as the bubble circle's radius and as a cap on the thumb height when placing the bubble.
   */
  public final int maxBubbleSize = DensityUtils.dp(44f);
  public final int labelBaseline = DensityUtils.dp(13f);
  public final int minBubbleRadius = DensityUtils.dp(3f);

  public SectionedAdapter adapter;
  public int scrollOffset; // Pixels scrolled from the top
  /**
   * Cached by setSectionedAdapter; half of it is the vertical midpoint of a header, which all
   * label offsets are measured against.
   */
  public int sectionHeight;
  public int totalHeight; // Total height of recyclerView content
  /**
   * After updateScrollState, trackRange is the thumb's travel (free track minus thumb height);
   * draw skips the thumb when it is zero or less.
   */
  public int thumbHeight, trackRange;
  /**
   * Bubble title and its width in bubbleTextPaint, re-measured only when labels[0] changes.
   */
  public String lastLabel;
  public int lastLabelWidth;
  /**
   * Compared against adapter.itemCount; a change, or sectionCountChanged being set, forces
   * totalHeight to be summed again.
   */
  public int lastSectionCount;
  public boolean sectionCountChanged;

  /**
   * 0 hides the bubble and gives the thumb its resting color; other values blend colors and scale
   * the bubble.
   */
  public float factor;
  /**
   * Opacity of the first label while the next header pushes it out; draw treats any value other
   * than 1 as fading.
   */
  public float labelAlpha;
  public ValueAnimator showAnimator;

  public boolean thumbVisible;

  public float lastTouchY;
  public boolean dragging;

  // Recycler itself
  public final LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);

  public FastScrollRecyclerView (HostContext context) {
    super(context, null);
    setLayoutManager(layoutManager);

    addOnScrollListener(new RecyclerCallback(this, 2));

    this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    this.labelPaint.setTypeface(FontUtil.mediumTypeface());
    this.labelPaint.setTextSize(DensityUtils.dp(20f));

    this.bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    this.bubbleTextPaint.setColor(ColorConverter.getTextColor());
    this.bubbleTextPaint.setTypeface(FontUtil.mediumTypeface());
    this.bubbleTextPaint.setTextSize(DensityUtils.dp(32f));

    this.labelPadding = DensityUtils.dp(25f);
    this.labelOffset = DensityUtils.dp(7f);
  }

  @Override
  public final void draw (Canvas c) {
    super.draw(c);

    // enabled gates only the section labels; the thumb and bubble below are drawn regardless.
    if (enabled) {
      final Paint labelPaint = this.labelPaint;
      labelPaint.setColor(ColorConverter.getLabelColor());
      final boolean rtl = ChatSettings.isRtl();
      final int width = getMeasuredWidth();
      final float labelAlpha = this.labelAlpha;
      final int labelOffset = this.labelOffset;
      final int labelPadding = this.labelPadding;
      // Only the first label fades; alpha goes back to 255 before the other labels are drawn.
      if (labelAlpha != 1f && visibleCount > 0) {
        labelPaint.setAlpha((int) (255f * labelAlpha));
        c.drawText(labels[0], rtl ? width - labelPadding - labelWidths[0] : labelPadding, labelOffsets[0] + labelOffset, labelPaint);
        labelPaint.setAlpha(255);
        for (int i = 1; i < visibleCount; i++) {
          c.drawText(labels[i], rtl ? width - labelPadding - labelWidths[i] : labelPadding, labelOffsets[i] + labelOffset, labelPaint);
        }
      } else {
        for (int i = 0; i < visibleCount; i++) {
          c.drawText(labels[i], rtl ? width - labelPadding - labelWidths[i] : labelPadding, labelOffsets[i] + labelOffset, labelPaint);
        }
      }
    }

    if (thumbVisible && trackRange > 0) {
      final int colorFrom = ColorConverter.getColor(353);
      final int colorTo = CompatUtils.blendColors(ColorConverter.getFillColor(), ColorConverter.getColor(354));
      final int textColor = CompatUtils.blendColors(ColorConverter.getTextColor(), ColorConverter.getColor(355));

      c.drawRoundRect(thumbRect, thumbRadius, thumbRadius, DrawingUtils.getFillPaintForColor(CompatUtils.interpolateColor(factor, colorFrom, colorTo)));

      // The bubble needs at least one visible section and a non-zero factor, and shows the first
      // visible section's title.
      if (this.visibleCount > 0 && factor > 0f) {
        final String rawTitle = this.labels[0];
        if (rawTitle != null && !rawTitle.isEmpty()) {
          if (this.lastLabel == null || !this.lastLabel.equals(this.labels[0])) {
            this.lastLabel = this.labels[0];
            this.lastLabelWidth = (int) TextUtil.measureText(this.lastLabel, this.bubbleTextPaint);
          }
          final int maxBubbleSize = this.maxBubbleSize;
          // Clamped so a long thumb does not push the bubble far down; the bubble aligns with at
          // most the top maxBubbleSize pixels of the thumb.
          final int thumbHeight = this.thumbHeight < maxBubbleSize ? this.thumbHeight : maxBubbleSize;
          final boolean rtl = ChatSettings.isRtl();
          final int thumbMargin = this.thumbMargin;
          // The circle's center sits one radius plus thumbMargin beside the thumb, on the side
          // facing the content.
          final int centerX = (int) (rtl ? thumbRect.right + thumbMargin + maxBubbleSize : thumbRect.left - thumbMargin - maxBubbleSize);
          // The lower bound keeps the whole circle below the top margin.
          final int centerY = (int) Math.max(thumbRect.top + thumbHeight - maxBubbleSize, thumbMargin + maxBubbleSize);
          // Left edge of the circle quadrant that faces the thumb: the right half in LTR, the left
          // half in RTL.
          final int thumbX;
          if (rtl) {
            thumbX = centerX - maxBubbleSize;
          } else {
            thumbX = centerX;
          }
          // Vertical overlap between the thumb and the bubble's square corner
          final int deltaY = (int) (thumbRect.top + thumbHeight * .5f) < centerY ? centerY - (int) thumbRect.top : (int) thumbRect.top + thumbHeight - centerY;
          // With maxBubbleSize 132, deltaY 99 gives 1 - 33/66 = 0.5; any deltaY of 66 or less
          // gives 0 and 132 or more gives 1.
          float distanceFactor = deltaY >= maxBubbleSize ? 1f : 1f - Math.min(1f, (maxBubbleSize - deltaY) / (maxBubbleSize * .5f));

          final float labelsFactor = this.factor;
          final boolean overrideOpacity = labelsFactor != 1f;
          if (overrideOpacity) {
            c.save();
            // While factor is below 1 the bubble slides toward the thumb by up to thumbMargin and
            // shrinks about its thumb-side edge at the thumb's mid height.
            final float distanceX = thumbMargin * (1f - this.factor);
            c.translate(rtl ? -distanceX : distanceX, 0);
            c.scale(labelsFactor, labelsFactor, rtl ? thumbX : thumbX + maxBubbleSize, thumbRect.top + thumbHeight * .5f);
            // The squared corner also fades in with factor, so at factor 0 the corner rect is
            // skipped.
            distanceFactor *= this.factor;
          }

          // The bubble color starts from a blend of two theme colors and reaches the thumb's full
          // color when factor is 1.
          final int oldColor = CompatUtils.blendColors(ColorConverter.getColor(1), colorFrom);
          final int bubbleColor = CompatUtils.interpolateColor(this.factor, oldColor, colorTo);
          if (distanceFactor != 0f) {
            tmpRect.top = centerY - maxBubbleSize;
            tmpRect.bottom = centerY + maxBubbleSize;

            tmpRect.left = centerX - maxBubbleSize;
            tmpRect.right = centerX + maxBubbleSize;

            c.save();
            // The clip picks the upper or lower quadrant facing the thumb, depending on whether
            // the thumb center is above the bubble center.
            if ((int) (thumbRect.top + thumbHeight * .5f) < centerY) {
              c.clipRect(thumbX, centerY - maxBubbleSize, thumbX + maxBubbleSize, centerY);
            } else {
              c.clipRect(thumbX, centerY, thumbX + maxBubbleSize, centerY + maxBubbleSize);
            }
            float radiusStart = maxBubbleSize;
            float radiusEnd = minBubbleRadius;
            // distanceFactor 0 gives a radius of maxBubbleSize, matching the circle; 1 gives
            // minBubbleRadius, an almost square corner.
            float radius = Math.max(radiusEnd, radiusStart * (1f - distanceFactor));
            c.drawRoundRect(tmpRect, radius, radius, DrawingUtils.getFillPaintForColor(bubbleColor));
            c.restore();
          }
          // Drawn after the clipped corner, so only the quadrant corner differs from a plain
          // circle.
          c.drawCircle(centerX, centerY, maxBubbleSize, DrawingUtils.getFillPaintForColor(bubbleColor));
          bubbleTextPaint.setColor(CompatUtils.setColorAlpha(this.factor, textColor));

          final int baseline = centerY + labelBaseline;
          // Titles of three or more characters wider than the bubble are scaled about the center,
          // e.g. width 264 with maxBubbleSize 132 scales by 0.5.
          if (this.lastLabel.length() > 2 && this.lastLabelWidth > maxBubbleSize) {
              final float scaleFactor = (float) maxBubbleSize / this.lastLabelWidth;
              c.save();
              c.scale(scaleFactor, scaleFactor, centerX, centerY);
              c.drawText(this.lastLabel, centerX - (int) (this.lastLabelWidth * .5f), baseline, this.bubbleTextPaint);
              c.restore();
          } else {
            c.drawText(this.lastLabel, centerX - (int) (this.lastLabelWidth * .5f), baseline, this.bubbleTextPaint);
          }
          if (overrideOpacity) {
            c.restore();
          }
        }
      }
    }
  }

  @Override
  public final boolean onInterceptTouchEvent (MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        // On ACTION_DOWN the gesture is taken from child views only when it lands on the thumb's
        // enlarged hit area.
        return hitThumb(e.getX(), e.getY()) || super.onInterceptTouchEvent(e);
      }
      default: {
        return this.dragging || super.onInterceptTouchEvent(e);
      }
    }
  }

  @Override
  public final void onMeasure (int widthSpec, int heightSpec) {
    super.onMeasure(widthSpec, heightSpec);
    if (adapter != null) {
      SectionItem[] sections = adapter.sections;
      // The update only runs when the adapter's sections array matches its section count, since
      // updateScrollState indexes sections by section number.
      if (sections != null && sections.length == adapter.getSectionCount()) {
        post(this);
      }
    }
  }

  @Override
  public final boolean onTouchEvent (MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_MOVE: {
        if (this.dragging) {
          final float y = e.getY();
          final float metric = y - this.lastTouchY;
          this.lastTouchY = y;

          // Finger movement scales by content height over view height: moving 10 px with
          // totalHeight 4000 and height 1000 scrolls 40 px.
          int amountScrolled = (int) (metric * ((float) totalHeight / getMeasuredHeight()));
          if (amountScrolled != 0) {
            scrollBy(0, amountScrolled);
          }
        }
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        if (dragging) {
          // On cancel, factor drops to 0 at once instead of animating.
          animateThumbVisibility(false);
          dragging = false;
          return true;
        }
        break;
      }
      case MotionEvent.ACTION_DOWN: {
        // The press position is stored in lastTouchY so the first move measures from it; a hit
        // starts a 150 ms animator driven from the current factor.
        if (dragging = hitThumb(e.getX(), lastTouchY = e.getY())) {
          float from = getFactor();
          ValueAnimator animator = AnimUtil.createAnimator();
          animator.addUpdateListener(new FactorAnimListener(this, from, 1f - from, 10));
          animator.setDuration(150);
          animator.setInterpolator(AnimUtil.defaultInterpolator);
          animator.start();
          showAnimator = animator;
          // Stops any fling so dragging begins from a still list.
          stopScroll();
        }
        break;
      }
      case MotionEvent.ACTION_UP: {
        if (dragging) {
          // On release, factor is animated from its current value by FactorResetListener; this
          // animator is not stored in showAnimator.
          animateThumbVisibility(true);
          dragging = false;
          return true;
        }
        break;
      }
    }
    // While dragging, every event is consumed here and the list's own touch handling is skipped.
    return this.dragging || super.onTouchEvent(e);
  }

  @Override
  public final void run () {
    updateScrollState();
    invalidate();
  }

  /**
   * Invalidates only on a real change, so repeated animator updates with the same value cause no
   * redraw.
   */
  public void setFactor (float factor) {
    if (this.factor != factor) {
      this.factor = factor;
      invalidate();
    }
  }

  /**
   * sectionHeight is read before setAdapter, so label positions are valid from the first update.
   */
  public void setSectionedAdapter (SectionedAdapter adapter) {
    this.adapter = adapter;
    this.sectionHeight = adapter.getSectionHeight();
    setAdapter(adapter);
  }

  public final void animateThumbVisibility (boolean visible) {
    // Cancels the drag-start animator so it cannot overwrite the factor set below.
    if (showAnimator != null) {
      showAnimator.cancel();
    }
    if (visible) {
      float from = getFactor();
      ValueAnimator animator = AnimUtil.createAnimator();
      animator.addUpdateListener(new FactorResetListener(this, from, 5));
      animator.setDuration(150);
      animator.setInterpolator(AnimUtil.defaultInterpolator);
      animator.start();
    } else {
      setFactor(0f);
    }
  }

  public final void updateScrollState () {
    final SectionedAdapter adapter = this.adapter;
    LinearLayoutManager layoutManager = this.layoutManager;
    if (adapter != null && adapter.getSectionCount() != 0) {
      int firstVisible = layoutManager.findFirstVisibleItemPosition(); // Absolute position of first reasonably visible view
      int lastVisible = layoutManager.findLastVisibleItemPosition(); // Absolute position of last reasonably visible view

      int firstSection, lastSection;
      // Walks forward from the first visible row to the first row with a section index, giving up
      // once past lastVisible.
      for (int i = firstVisible; ; i++) {
        firstSection = this.adapter.getSectionIndex(i);
        if (firstSection != -1 || i > lastVisible) {
          break;
        }
      }
      // Same search backwards from the last visible row, giving up once before firstVisible.
      for (int i = lastVisible; ; i--) {
        lastSection = this.adapter.getSectionIndex(i);
        if (lastSection != -1 || i < firstVisible) {
          break;
        }
      }
      if (firstSection != -1 && lastSection != -1) {
        int visibleCount = (lastSection - firstSection + 1);
        this.visibleCount = visibleCount;
        if (this.labels.length < visibleCount) {
          this.labels = new String[visibleCount];
          this.labelOffsets = new int[visibleCount];
          this.labelWidths = new float[visibleCount];
        }

        int labelIndex, adapterIndex;
        for (labelIndex = DEFAULT_INDEX, adapterIndex = firstSection; labelIndex < this.visibleCount; labelIndex++, adapterIndex++) {
          labels[labelIndex] = this.adapter.getSectionTitle(adapterIndex);
          labelWidths[labelIndex] = TextUtil.measureText(labels[labelIndex], labelPaint);

          SectionItem section = this.adapter.sections[adapterIndex];
          View view = layoutManager.findViewByPosition(section.first);
          // Only the first label sticks to the top; the others follow their header rows.
          if (labelIndex == DEFAULT_INDEX) {
            int basePosition = (int) (sectionHeight * .5f);
            // When the header row of the first section is not laid out, its label is placed at 0.
            int defaultPosition = view == null ? DEFAULT_INDEX : view.getTop() + basePosition;

            // Check if we need to overlay anything
            boolean overlayed = false;
            // The header has reached or passed the top, and the section has more than one row, so
            // it should stick unless its last row is leaving.
            if (basePosition >= defaultPosition && section.second != 1) {
                view = layoutManager.findViewByPosition(section.first + section.second - 1);
                if (view != null) {
                    int position = view.getTop() + ((int) (sectionHeight * .5f));
                    // Example with sectionHeight 100: basePosition is 50; a last row at top -20
                    // gives position 30, so the label moves to 30 with alpha 1 - 20/100 = 0.8,
                    // while a top of 10 gives 60 and the label stays at 50.
                    if (basePosition >= position) {
                        labelOffsets[labelIndex] = position;
                        overlayed = true;
                        labelAlpha = 1f;
                        if (section.second != 1) {
                            labelAlpha = 1f - (float) Math.abs(position - basePosition) / (sectionHeight);
                        }
                    } else {
                        labelOffsets[labelIndex] = basePosition;
                        overlayed = true;
                        labelAlpha = 1f;
                    }
                } else {
                    labelOffsets[labelIndex] = basePosition;
                    overlayed = true;
                    labelAlpha = 1f;
                }
            }
            if (!overlayed) {
              labelOffsets[labelIndex] = defaultPosition;
              labelAlpha = 1f;
            }
          } else {
            // -1 marks a label whose header row is not laid out.
            labelOffsets[labelIndex] = view == null ? -1 : view.getTop() + (int) (sectionHeight * .5f);
          }
        }
      } else {
        this.visibleCount = 0;
      }
    } else {
      this.visibleCount = 0;
    }

    // The thumb is hidden when there is no adapter, no sections or no measured height.
    if (this.adapter == null || this.adapter.getSectionCount() == 0) {
      this.thumbVisible = false;
      return;
    }

    int trackHeight = getMeasuredHeight();
    if (trackHeight <= 0) {
      this.thumbVisible = false;
      return;
    }

    int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
    View view = layoutManager.findOneVisibleChild(layoutManager.getChildCount() - 1, -1, true, false);
    int lastVisible = view != null ? RecyclerView.LayoutManager.getPosition(view) : -1;

    // Hidden also when the first and last items are both completely visible, as nothing can
    // scroll.
    if (firstVisible == 0 && lastVisible == this.adapter.itemCount - 1) {
      this.thumbVisible = false;
      return;
    }
    this.thumbVisible = true;

    int width = getMeasuredWidth();
    // scrollOffset is only refreshed here while item 0 is on screen; otherwise the stored value is
    // used.
    if (layoutManager.findFirstVisibleItemPosition() == 0) {
      view = layoutManager.findViewByPosition(DEFAULT_INDEX);
      if (view != null) {
        scrollOffset = -view.getTop();
      } else {
        scrollOffset = 0;
      }
    }

    int sectionCount = this.adapter.itemCount;
    if (sectionCount != this.lastSectionCount || this.sectionCountChanged) {
      sectionCountChanged = false;
      lastSectionCount = sectionCount;
      totalHeight = 0;
      // totalHeight is the sum of every item's height from the adapter, recomputed only when the
      // item count changes or the flag is set.
      for (int i = 0; i < sectionCount; i++) {
        this.totalHeight += this.adapter.getItemHeight(i);
      }
    }

    // Example: height 1000, totalHeight 4000, scrollOffset 1500 gives ratio 1500/3000 = 0.5.
    float scrollRatio = (float) this.scrollOffset / (this.totalHeight - getMeasuredHeight());
    int trackMargin = thumbMargin;
    int minTrackPadding = trackMargin;
    int trackRange = (getMeasuredHeight() - trackMargin - minTrackPadding);
    // Thumb height is the track scaled by the visible share of content, at least minThumbHeight:
    // with track 940 and share 0.25 it is 235.
    int thumbHeight = Math.max((int) (trackRange * (Math.min(1f, (float) getMeasuredHeight() / this.totalHeight))), minThumbHeight);
    this.thumbHeight = thumbHeight;
    this.trackRange = trackRange - thumbHeight;

    RectF thumbRect = this.thumbRect;
    // Continuing the example with margin 30: travel 940 - 235 = 705, so the top is 30 + 352 = 382.
    thumbRect.top = trackMargin + ((int) (this.trackRange * scrollRatio));
    thumbRect.bottom = thumbRect.top + thumbHeight;

    boolean rtl = ChatSettings.isRtl();
    // In RTL the thumb sits thumbMargin from the left edge, otherwise thumbMargin from the right.
    thumbRect.right = rtl ? trackMargin + thumbWidth : width - trackMargin;
    thumbRect.left = thumbRect.right - thumbWidth;
  }

  public float getFactor () {
    return factor;
  }

  public final boolean hitThumb (float x, float y) {
    // The thumb's rect is enlarged by thumbMargin on every side for hit testing; with no visible
    // section or a hidden thumb nothing counts as a hit.
    return this.visibleCount > 0 && this.thumbVisible && x >= thumbRect.left - thumbMargin && x <= thumbRect.right + thumbMargin && y >= thumbRect.top - thumbMargin && y <= thumbRect.bottom + thumbMargin;
  }
}
