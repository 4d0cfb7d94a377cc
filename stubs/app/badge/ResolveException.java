// Stand-in for the launcher badge library's exception: no receiver takes the badge broadcast.
package app.badge;

public class ResolveException extends Exception {
    public ResolveException(String message) {
        super(message);
    }
}
