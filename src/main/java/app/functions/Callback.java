/*
 * Callback that receives a single untyped result.
 */
package app.functions;

public interface Callback {
  void accept(Object result);
}
