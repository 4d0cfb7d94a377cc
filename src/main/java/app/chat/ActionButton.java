package app.chat;

import app.core.ChatController;
import app.core.FileView;
import app.data.ChatSource;

public class ActionButton {
  public final ChatController controller;
  public final FileView fileView;
  public boolean closed;
  public ActionState state;

  public ActionButton(ChatController controller) {
    this.controller = controller;
    this.fileView = controller.session;
  }

  public void close() {
    closed = true;
  }

  public ChatSource getStickerSource() {
    return state != null && state.sticker != null ? new ChatSource(state.sticker, state.setId) : null;
  }
}
