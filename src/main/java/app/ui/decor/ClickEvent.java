package app.ui.decor;

/**
 * A list item: its view type, id and selected state.
 */
public class ClickEvent {
    public final int viewType;
    public final int id;
    private boolean selected;

    public ClickEvent(int viewType) {
        this(viewType, 0);
    }

    public ClickEvent(int viewType, int id) {
        this.viewType = viewType;
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
