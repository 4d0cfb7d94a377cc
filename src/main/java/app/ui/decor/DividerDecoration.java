/*
 * Lays out and paints the gaps, dividers, group separators and an overlay band for a chat list
 * owned by a ChatFragment. getItemOffsets decides each row's space: a separator-sized or 12dp gap
 * below it, room above the first message row when the overlay is visible, a negative top for
 * collapsed rows when the top divider is on, and a computed bottom padding on a trailing
 * non-message row. onDraw paints into those same gaps, using the same next-row test, and draws the
 * overlay last, clipped to the reserved band. Both methods read the host fragment's adapter,
 * overlay and flags on every pass.
 */
package app.ui.decor;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ChatMessage;
import app.chat.ChatItemView;
import app.color.CompatUtils;
import app.config.AppConfig;
import lang.ChatSettings;
import app.core.ThemePainter;
import app.detection.ColorConverter;
import app.emoji.DensityUtils;
import app.emoji.DrawingUtils;
import app.list.ListState;
import app.overlay.OverlayView;
import app.theme.ShadowResources;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

  /**
   * Source of the adapter, overlay, flags and padding settings behind every offset and drawing
   * decision.
   */
  public final ChatFragment host;

  /**
   * The gradient shaders span y 0 to the shadow height, so drawing needs a canvas translated to
   * the band's top; only alpha changes per frame.
   */
  public final Paint topShadowPaint;
  public final Paint bottomShadowPaint;

  public DividerDecoration (ChatFragment host) {
    this.host = host;
    this.topShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    topShadowPaint.setShader(new LinearGradient(0f, 0f, 0f, ShadowResources.topShadowHeight(), ShadowResources.topShadowColors(), null, Shader.TileMode.CLAMP));
    this.bottomShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    bottomShadowPaint.setShader(new LinearGradient(0f, 0f, 0f, ShadowResources.bottomShadowHeight(), ShadowResources.bottomShadowColors(), null, Shader.TileMode.CLAMP));
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, ListState state) {
    // -1 means the view has no layout position, so it gets no extra space.
    final int position = RecyclerView.getChildLayoutPosition(view);

    if (position == -1) {
      outRect.top = 0;
      outRect.bottom = 0;
      return;
    }

    final ChatFragment fragment = host;
    // A null message marks a non-chat row; only the last such row, with a header and bottom
    // padding enabled, gets space.
    ChatMessage originalMessage = fragment.messageAdapter.getChatAt(position);
    if (originalMessage == null) {
      if (fragment.messageAdapter.getItemCount() > 0 && fragment.messageAdapter.hasHeader && fragment.showBottomPadding) {
        if (position == fragment.messageAdapter.getItemCount() - 1) {
          final int parentHeight = parent.getMeasuredHeight();
          // The footer height is then used as a count and compared with the number of separated
          // rows.
          final int staticHeight = fragment.messageAdapter.getFooterHeight(null);
          final int chatItemHeight = ChatItemView.measureHeight(AppConfig.instance().getListMode());
          final int itemCount = fragment.messageAdapter.getItemCount() - 1;
          // Estimate the content as if every row above the last one had the standard item height.
          int totalHeight = chatItemHeight * itemCount;
          int staticCount = staticHeight;
          int compactExtraCount = itemCount;
          // With a header, one separator is replaced by the overlay height plus 1dp when the
          // overlay is visible, otherwise by a 12dp gap.
          if (fragment.messageAdapter.hasHeader && compactExtraCount > 1) {
            compactExtraCount--;
            totalHeight += fragment.overlay != null && fragment.overlay.state.visible ? OverlayView.getOverlayHeight() + DensityUtils.dp(1f) : DensityUtils.dp(12f);
            staticCount--;
          }
          if (!fragment.messageAdapter.hasHeader && fragment.overlay != null && fragment.overlay.state.visible) {
            totalHeight += OverlayView.getOverlayHeight();
          }
          if (staticCount != 0 && compactExtraCount > staticCount) {
            compactExtraCount--;
            totalHeight += DensityUtils.dp(12f);
          }
          int height = DensityUtils.separatorSize() * compactExtraCount + totalHeight;
          if (fragment.messageAdapter.hasHeader && fragment.showBottomPadding) {
            height -= chatItemHeight + (fragment.overlay != null && fragment.overlay.state.visible ? DensityUtils.dp(1f) : DensityUtils.dp(12f));
          }
          // Bottom padding fills what the estimate plus 42dp leaves of the list height, never
          // negative. With dp(n)=n, separatorSize()=1, footer height 0, no overlay, 5 items, 72px
          // rows and an 800px list: 288, then 300 with 3 separators, then 312 with 2, height 314,
          // minus 84 gives 230, so bottom = 800 - 272 = 528.
          outRect.bottom = Math.max(0, parentHeight - (DensityUtils.dp(42) + height));
        }
      }
      return;
    }

    final ChatFragment chatFragment = host;
    // Looking one position ahead puts the 12dp gap below the last row of a group; a row with no
    // next message gets a plain separator.
    ChatMessage nextMessage = chatFragment.messageAdapter.getChatAt(position + 1);
    if (nextMessage != null && (originalMessage.isCollapsed() != nextMessage.isCollapsed() || originalMessage.getSection() != nextMessage.getSection())) {
      outRect.bottom = DensityUtils.dp(12f);
    } else {
      outRect.bottom = DensityUtils.separatorSize();
    }
    outRect.top = 0;
    if (chatFragment.overlay != null && chatFragment.overlay.state.visible) {
      // The first message row follows the header when there is one; its top offset reserves the
      // band onDraw fills with the overlay.
      final int headerOffset = chatFragment.messageAdapter.hasHeader ? 1 : 0;
      if (position == headerOffset) {
        outRect.top = OverlayView.getOverlayHeight();
      } else if (position == headerOffset - 1) {
        outRect.bottom = DensityUtils.dp(1f);
      }
    }
    // A collapsed row with no space above it is pulled up by its own height plus the gap,
    // overlapping the space above instead of adding height.
    if (chatFragment.showTopDivider && outRect.top == 0 && originalMessage.isCollapsed()) {
      outRect.top = -ChatItemView.measureHeight(originalMessage.listMode);
      outRect.top -= chatFragment.overlay != null && chatFragment.overlay.state.visible ? DensityUtils.dp(1f) : DensityUtils.dp(12f);
    }
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView parent, ListState state) {
    final int childCount = parent.getChildCount();

    final int shadowLeftDp = DensityUtils.dp(72f);
    // At least one pixel even when the scaled half-dp rounds to zero.
    final int checkLineHeight = Math.max(1, DensityUtils.scaledDp(0.5f, 3f));

    final int dividerColor = ColorConverter.getColor(3);
    final float shadowAlpha = ColorConverter.getShadowAlpha();
    // selectionAlpha cross-fades the gap styling: shadows are drawn at 1 - selectionAlpha of their
    // strength, edge lines at selectionAlpha.
    final float selectionAlpha = ColorConverter.getFloat(5);

    final float invertedSelectionAlpha = 1f - selectionAlpha;

    int overlayStart = 0;
    int overlayBottom = 0;
    int overlayTop = 0;
    int overlayEnd = 0;

    boolean hasWindow = false;

    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      if (!(child instanceof ChatItemView)) {
        // Not a chat item view
        continue;
      }

      final ChatItemView itemView = (ChatItemView) child;
      // Bit 1 of hiddenFlags, or the view's own flag, makes decorations ignore the child's
      // vertical translation; otherwise they follow it.
      boolean skipTranslationY = itemView.skipTranslation || (this.host.hiddenFlags & 1) != 0;
      final int top = skipTranslationY ? 0 : (int) child.getTranslationY();
      ChatMessage chat = itemView.getChat();
      final int end = child.getMeasuredWidth();

      boolean withDivider = true;

      if (chat != null) {
        final int position = RecyclerView.getChildLayoutPosition(child);
        if (position != -1) {
          ChatMessage nextMessage = this.host.messageAdapter.getChatAt(position + 1);
          // Same boundary test as getItemOffsets, so the painted gap matches the 12dp offset given
          // there.
          boolean senderChanged = nextMessage != null && (chat.isCollapsed() != nextMessage.isCollapsed() || chat.getSection() != nextMessage.getSection());
          if (senderChanged) {
            withDivider = false;
            final int chatBottom = child.getBottom() + top;
            int viewEnd;
            // findViewByPosition returns null when the next row is not attached, hence the
            // fallback.
            View nextView = parent.getLayoutManager().findViewByPosition(position + 1);
            if (nextView != null) {
              viewEnd = nextView.getTop();
            } else {
              // If the next row is not laid out, the gap end falls back to this child's bottom
              // plus RecyclerView.LayoutManager.getBottomDecorationHeight(child).
              viewEnd = child.getBottom() + RecyclerView.LayoutManager.getBottomDecorationHeight(child);
            }

            viewEnd += top;

            ThemePainter.fillRect(2, canvas, 0f, chatBottom, end, viewEnd);

            if (invertedSelectionAlpha != 0f) {
              // Example: shadowAlpha 0.5 and selectionAlpha 0.2 give 0.5 × 255 × 0.8 = 102.
              int shadowFinalAlpha = (int) (shadowAlpha * 255f * invertedSelectionAlpha);
              topShadowPaint.setAlpha(shadowFinalAlpha);
              bottomShadowPaint.setAlpha(shadowFinalAlpha);

              canvas.save();
              // The top shadow ends at the gap's lower edge; the second translate moves the origin
              // to chatBottom so the bottom shadow starts right under this row.
              int shadowTop = viewEnd - ShadowResources.topShadowHeight();
              canvas.translate(0, shadowTop);
              canvas.drawRect(0, 0, end, ShadowResources.topShadowHeight(), topShadowPaint);
              canvas.translate(0, chatBottom - shadowTop);
              canvas.drawRect(0, 0, end, ShadowResources.bottomShadowHeight(), bottomShadowPaint);
              canvas.restore();
            }

            if (selectionAlpha != 0f) {
              final int lineTopColor = CompatUtils.setColorAlpha(selectionAlpha, ColorConverter.getColor(3));
              // One line at this row's bottom and one at the next row's top mark both edges of the
              // gap.
              canvas.drawRect(0, chatBottom, end, chatBottom + checkLineHeight, DrawingUtils.getFillPaintForColor(lineTopColor));
              canvas.drawRect(0, viewEnd - checkLineHeight, end, viewEnd, DrawingUtils.getFillPaintForColor(lineTopColor));
            }
          }

          if (this.host.overlay != null && position == (this.host.messageAdapter.hasHeader ? 1 : 0)) {
            // The span from the top of the child's top decoration down to the child's top is the
            // room getItemOffsets reserved for the overlay.
            int overlayViewEnd = child.getTop() - RecyclerView.LayoutManager.getTopDecorationHeight(child) + top;
            int overlayViewStart = child.getTop() + top;
            // Clip top stays below the previous item's bottom
            int overlayClipTop = overlayViewEnd;

            // Clipping below the previous row keeps the band from painting over it when that row
            // sits lower.
            if (position > 0) {
              View prevChild = parent.getLayoutManager().findViewByPosition(position - 1);
              if (prevChild != null) {
                overlayClipTop = Math.max(overlayViewEnd, prevChild.getBottom() + (int) prevChild.getTranslationY());
              }
            }

            // Only a non-empty band that starts below the list's top edge is painted.
            if (overlayViewEnd < overlayViewStart && overlayViewStart > 0) {
              ThemePainter.fillRect(2, canvas, 0f, overlayClipTop, end, overlayViewStart);
                if (position == 0) {
                  // First item: shadow and line under the overlay area
                  if (invertedSelectionAlpha != 0f) {
                    topShadowPaint.setAlpha((int) (255f * shadowAlpha * invertedSelectionAlpha));
                    canvas.save();
                    canvas.translate(0, overlayViewStart);
                    canvas.drawRect(0, 0, end, ShadowResources.topShadowHeight(), topShadowPaint);
                    canvas.restore();
                  }
                  if (selectionAlpha != 0f) {
                    final int lineTopColor = CompatUtils.setColorAlpha(selectionAlpha, ColorConverter.getColor(3));
                    canvas.drawRect(0, overlayViewStart - checkLineHeight, end, overlayViewStart, DrawingUtils.getFillPaintForColor(lineTopColor));
                  }
                }

              hasWindow = true;

              // At most one child has the first message position, so these values describe a
              // single band.
              overlayStart = overlayViewEnd;
              overlayEnd = end;
              overlayBottom = overlayViewStart;
              overlayTop = overlayClipTop;
            }
          }
        }
      }

      // Rows that end a group get the painted gap instead of a thin divider.
      if (withDivider) {
        final int childBottom = child.getBottom() + top;
        // The divider is inset 72dp from the leading edge, which is the right side in RTL.
        if (ChatSettings.isRtl()) {
          canvas.drawRect(0, childBottom, end - shadowLeftDp, childBottom + checkLineHeight, DrawingUtils.getFillPaintForColor(dividerColor));
        } else {
          canvas.drawRect(shadowLeftDp, childBottom, end, childBottom + checkLineHeight, DrawingUtils.getFillPaintForColor(dividerColor));
        }
      }
    }

    // Drawn after all rows so the overlay sits above the band background, clipped so it cannot
    // spill into neighbouring rows.
    if (hasWindow) {
      canvas.save();
      canvas.clipRect(0, overlayTop, overlayEnd, overlayBottom);
      this.host.overlay.drawAt(canvas, overlayStart);
      canvas.restore();
    }
  }
}
