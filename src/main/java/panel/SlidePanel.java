package panel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import decor.SlideDismissHandler;

/**
 * A panel that slides over a screen with its primary and secondary views.
 */
public class SlidePanel extends FrameLayout {
    public static int MODE;

    public static final class Owner {
        public boolean closed;
    }

    public final Owner owner = new Owner();
    public SlideDismissHandler dismissHandler;
    public View primaryView;
    public View secondaryView;

    public SlidePanel(Context context) {
        super(context);
    }

    public void update() {
        invalidate();
    }
}
