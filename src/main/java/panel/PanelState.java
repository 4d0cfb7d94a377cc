package panel;

/**
 * A sliding panel's offset, as a factor.
 */
public class PanelState {
    public float offset;

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
