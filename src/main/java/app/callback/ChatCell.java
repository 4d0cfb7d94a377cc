/*
 * State for one chat-list row, linked to its view and parent, with fixed horizontal insets around
 * its text area; callers fill its public fields.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

import anim.ChatAnimator;
import app.anim.ChatPosition;
import app.emoji.DensityUtils;
import app.screen.ChatSource;
import app.text.TextLayout;
import app.text.TextPainter;

public class ChatCell {
    /**
     * Static, so one painter is shared by every cell.
     */
    public static TextPainter titlePainter;

    public final ChatSource source;
    public final ChatCellView view;
    public final Parent parent;
    public int sizeMode;
    public int width;
    public float badgeWidth;
    public boolean hasIcon;
    public TdApi.Chat chatInfo;
    public ChatPosition position;
    public TextLayout titleLayout;
    public ChatAnimator animator;

    public ChatCell(ChatSource source, ChatCellView view, Parent parent, int width) {
        this.source = source;
        this.view = view;
        this.parent = parent;
        this.width = width;
    }

    public int leftOffset() {
        return DensityUtils.dp(72f);
    }

    public int rightOffset(boolean withTime) {
        // The right inset grows from 16 dp to 56 dp when withTime is true.
        return DensityUtils.dp(withTime ? 56f : 16f);
    }

    public static class Parent {
        public Runnable itemListener;
    }
}
