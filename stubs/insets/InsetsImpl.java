// Stands in for AndroidX WindowInsetsCompat.Impl: the top inset and whether the insets are consumed.
package insets;

public class InsetsImpl {
    public final int top;
    public final boolean consumed;

    public InsetsImpl(int top, boolean consumed) {
        this.top = top;
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
