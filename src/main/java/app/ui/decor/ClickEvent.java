package app.ui.decor;

/**
 * A list item: its type, order, position, time, key, value and text.
 */
public class ClickEvent {
    public int type;
    public int order;
    public int position;
    public long time;
    public boolean enabled;
    public CharSequence key;
    public Object value;
    public String text;

    public ClickEvent(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CharSequence getKey() {
        return key;
    }

    public void setText(String text) {
        this.text = text;
    }
}
