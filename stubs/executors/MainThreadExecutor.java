// Stand-in for the camera library's executor holder (the main-thread executor) and Play Services' precondition check.
package executors;

public final class MainThreadExecutor {
    public static volatile LooperExecutor mainInstance;

    private MainThreadExecutor() {
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
