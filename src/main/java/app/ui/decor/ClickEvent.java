/*
 * Mutable list item built from a view type with an optional id and resource ids; only viewType and
 * id are fixed after construction.
 */
package app.ui.decor;

/**
 * A list item: its view type, id, selected state, order, position, time, key, value and text.
 */
public class ClickEvent {
    public final int viewType;
    public final int id;
    private boolean selected;
    public int type;
    public int order;
    public int position;
    public long time;
    public boolean enabled;
    public CharSequence key;
    public Object value;
    public String text;

    public ClickEvent(int viewType) {
        this(viewType, 0);
    }

    public ClickEvent(int viewType, int id) {
        this.viewType = viewType;
        // type starts equal to viewType but, unlike it, may be reassigned later.
        this.type = viewType;
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public int iconRes;

    public int stringRes;

    public Object data;

    public long longId;

    /**
     * Chains to the two-argument constructor, so type mirrors viewType here too.
     */
    public ClickEvent(int viewType, int id, int iconRes, int stringRes) {
        this(viewType, id);
        this.iconRes = iconRes;
        this.stringRes = stringRes;
    }

    /**
     * Returns whether the text changed; a null argument throws because equals is called on it,
     * while a null current text just counts as a change.
     */
    public boolean updateText(String text) {
        if (text.equals(this.text)) {
            return false;
        }
        this.text = text;
        return true;
    }
}
