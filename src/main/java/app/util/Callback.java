/*
 * Receives one result of any type through invoke.
 */
package app.util;

public interface Callback {
  void invoke(Object result);
}
