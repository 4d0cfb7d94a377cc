/*
 * Holds a file view plus an update, an owner and an adapter, each null until set.
 */
package app.messages;

import app.callback.AppContext;
import app.core.FileView;
import app.core.Update;

public class MessageListController {
  public final FileView controller;
  public Update update;
  public AppContext owner;

  public MessageListController(FileView controller) {
    this.controller = controller;
  }

  public MessagesAdapter adapter;
}
