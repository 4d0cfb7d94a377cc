// Stand-in for a renamed library's placeholder value.
package app.common;

public final class Placeholder {
    public static final Object VALUE = new Object();

    private Placeholder() {
    }
}
