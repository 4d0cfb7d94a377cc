// Stands in for AndroidX WindowInsetsCompat.
package insets;

public final class Insets {
    public final InsetsImpl impl;

    public Insets(InsetsImpl impl) {
        this.impl = impl;
    }

    public int getTop() {
        return impl.top;
    }
}
