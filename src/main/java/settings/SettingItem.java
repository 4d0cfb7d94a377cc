package settings;

/**
 * A settings row: its view type, id and checked state.
 */
public class SettingItem {
    public final int viewType;
    public final int id;
    private boolean checked;

    public SettingItem(int viewType, int id, boolean checked) {
        this.viewType = viewType;
        this.id = id;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
