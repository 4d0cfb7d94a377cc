// Stand-in for Play Services' DynamiteModule.LoadingException.
package dynamite.loader;

public final class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}
