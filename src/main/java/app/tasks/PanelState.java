package app.tasks;

public class PanelState {
    public Object current;
    public Object pending;
    public Object applied;

    public void apply(Object state) {
        applied = state;
        current = state;
    }
}
