/*
 * Callback told which action state was selected.
 */
package app.chat;

public interface ChatListener {
  void onSelected(ActionState state);
}
