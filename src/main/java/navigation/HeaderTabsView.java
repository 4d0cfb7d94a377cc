/*
 * An Android View that holds tab sections and int layout values for them. onSectionsChanged only
 * increments sectionsVersion, so each call yields a new value until the int wraps.
 */
package navigation;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class HeaderTabsView extends View {
    public final ArrayList<TabSection> sections = new ArrayList<>();
    public int totalWidth;
    public int sectionPadding;
    public int sectionWidth;
    public int scrollOffset;
    public int sectionsVersion;

    public HeaderTabsView(Context context) {
        super(context);
    }

    public void onSectionsChanged() {
        sectionsVersion++;
    }
}
