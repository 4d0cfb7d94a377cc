// Stand-in for a renamed library's state precondition.
package i6;

public final class p_2 {
    private p_2() {
    }

    public static void g(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
