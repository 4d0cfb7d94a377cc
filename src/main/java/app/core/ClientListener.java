/*
 * Told of reset, active-state changes and close; FileView.close invokes onClose.
 */
package app.core;

public interface ClientListener {
  void onReset();

  void setActive(boolean flag);

  void onClose();
}
