/*
 * Mutable reference to a FileView and to whatever object is currently shown.
 */
package app.core;

public class ChatRef {
  public FileView view;
  public Object shown;

  public FileView getView() {
    return view;
  }
}
