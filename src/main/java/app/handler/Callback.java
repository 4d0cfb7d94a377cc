/*
 * Callback that receives a single untyped result.
 */
package app.handler;

public interface Callback {
    void onResult(Object result);
}
