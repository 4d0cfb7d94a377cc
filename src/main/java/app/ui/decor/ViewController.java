/*
 * A ChatSource that is also a ReactionOwner. It holds an AppContext, a closed-menu flag and an
 * Anchors helper that gives a view's on-screen bounds.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import app.callback.AppContext;
import app.core.FileView;
import app.theme.ReactionOwner;
import navigation.ChatSource;

public class ViewController extends ChatSource implements ReactionOwner {
    public final AppContext appContext;
    public boolean menuClosed;
    private final Anchors anchors = new Anchors();

    public ViewController(FileView manager, AppContext appContext) {
        super(manager);
        this.appContext = appContext;
    }

    public Anchors getAnchors() {
        return anchors;
    }

    public void closeMenu() {
        menuClosed = true;
    }

    public static final class Anchors {
        public Rect anchorFor(View view) {
            // A new Rect each call, filled with the view's visible part in global coordinates.
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            return rect;
        }
    }
}
