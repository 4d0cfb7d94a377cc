/*
 * Backs a settings list with SettingItem rows, each drawn as a checkbox that shows its checked
 * state.
 */
package settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import java.util.ArrayList;

/**
 * The rows of a settings list; a refreshed row is drawn again.
 */
public class SettingsAdapter extends BaseAdapter {
    public final ArrayList<SettingItem> items = new ArrayList<>();

    /**
     * Ignores the index and asks the list to redraw every row.
     */
    public void refreshItem(int index) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row's own id, so ids follow the items rather than their positions.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is already a CheckBox. Otherwise it builds a new
        // one.
        CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(parent.getContext());
        box.setChecked(items.get(position).isChecked());
        return box;
    }
}
