// Stand-in for the camera library's precondition helper (renamed library class).
package checks;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static Settings createSettings() {
        return new Settings();
    }
}
