/*
 * Records close and loading state as flags; close also keeps whether it was animated.
 */
package app.theme;

public class MessageView {
    public boolean closed;
    public boolean animated;
    public boolean loading;

    public void close(boolean animated) {
        this.closed = true;
        this.animated = animated;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
