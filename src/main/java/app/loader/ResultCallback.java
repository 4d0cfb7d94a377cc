/*
 * Callback that receives a result together with a float factor.
 */
package app.loader;

public interface ResultCallback {
  void onResult(Object result, float factor);
}
