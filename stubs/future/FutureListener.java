// Stand-in for Guava's FutureCallback.
package future;

public interface FutureListener {
    void onResult(Object result);

    void onFailure(Throwable error);
}
