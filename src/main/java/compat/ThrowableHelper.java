/*
 * Exposes a suppress method taking a cause and an exception; its body is empty.
 */
package compat;

public class ThrowableHelper {
  public void suppress(Throwable cause, Throwable exception) {
  }
}
