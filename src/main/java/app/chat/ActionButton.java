package app.chat;

import app.core.ChatController;
import app.core.FileView;

public class ActionButton {
  public final ChatController controller;
  public final FileView fileView;
  public boolean closed;

  public ActionButton(ChatController controller) {
    this.controller = controller;
    this.fileView = controller.session;
  }

  public void close() {
    closed = true;
  }
}
