// Stand-in for the future callback interface; each method of a pair hands on to the other, so an implementer overrides one name of each pair.
package futures;

public interface Listener {
    default void onResult(Object result) { consume(result); }

    default void onFailure(Throwable t) { onSessionFailed(t); }

    default void consume(Object result) { onResult(result); }

    default void onSessionFailed(Throwable t) { onFailure(t); }
}
