/*
 * Tracks tab state for a LinearLayout of tab views: the selected, active and current indices, a
 * pending tab or controller, and a map from each tab TextView to its theme color id.
 */
package app.ui.decor;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import navigation.ChatPager;
import navigation.ChatSource;

public class TabsController {
    public final LinearLayout tabsLayout;
    public final ChatPager pager = new ChatPager();
    public final HashMap<TextView, Integer> themeTextColors = new HashMap<>();
    public final int titleRes;
    public Object headerView;
    public int pendingTab = -1;
    public ChatSource pendingController;
    public boolean highlightFirst;
    public int selectedTab;
    public int currentPage;
    public int headerResets;
    public int activeTab;

    public TabsController(LinearLayout tabsLayout, int titleRes) {
        this.tabsLayout = tabsLayout;
        this.titleRes = titleRes;
    }

    public void applyTabStyle(TextView tab) {
        // Compares by reference with the child at selectedTab. If that index has no child,
        // getChildAt gives null and every tab gets the default face.
        tab.setTypeface(tab == tabsLayout.getChildAt(selectedTab) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void removeThemeListener(TextView view) {
        themeTextColors.remove(view);
    }

    public void addThemeTextColorListener(int colorId, TextView view) {
        // A view added twice keeps only its latest color id.
        themeTextColors.put(view, colorId);
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void resetHeader(Object header) {
        headerResets++;
    }

    public void updateTabState(int tab, boolean animated) {
        activeTab = tab;
    }
}
