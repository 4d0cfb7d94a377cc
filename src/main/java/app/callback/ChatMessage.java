package app.callback;

/**
 * A row of the chat list: whether it is collapsed, the section it belongs to and the list mode it
 * is shown in.
 */
public class ChatMessage {
  public final boolean collapsed;
  public final int section;
  public final int listMode;

  public ChatMessage(boolean collapsed, int section, int listMode) {
    this.collapsed = collapsed;
    this.section = section;
    this.listMode = listMode;
  }

  public boolean isCollapsed() {
    return collapsed;
  }

  public int getSection() {
    return section;
  }
}
