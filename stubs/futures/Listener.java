// Stand-in for the future callback interface.
package futures;

public interface Listener {
    void onResult(Object result);

    void onFailure(Throwable t);
}
