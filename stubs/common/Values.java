// Stand-in for a renamed library helper that takes a value and drops it.
package common;

public final class Values {
    public static void consume(Object value) {
    }
}
