package decor;

import android.view.View;
import android.view.ViewGroup;

import panel.SlidePanel;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with its content view and the slide panel currently shown in it.
 */
public class ScreenController {
    public final ViewGroup contentView;
    public SlidePanel slidePanel;
    public final List<View> destroyedViews = new ArrayList<>();

    public ScreenController(ViewGroup contentView) {
        this.contentView = contentView;
    }

    public void destroyView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
            destroyedViews.add(view);
        }
    }
}
