package chat;

import android.view.View;
import android.widget.TextView;
import settings.SettingItem;
import settings.SettingsAdapter;

/**
 * Told when a settings row changes.
 */
public interface SettingChangeListener {
    void onSettingChanged(View view, SettingItem item, TextView textView, SettingsAdapter adapter);
}
