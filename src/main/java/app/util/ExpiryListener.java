/*
 * Receives one long value through onValue.
 */
package app.util;

public interface ExpiryListener {
  void onValue(long result);
}
