/*
 * Describes what an action button shows: the session's file view, an optional sticker and its set
 * id, a type object, and the active and tint flags read through isActive and needsTint.
 */
package app.chat;

import org.drinkless.tdlib.TdApi;
import app.core.FileView;

public class ActionState {
  public boolean active, tinted;

  public boolean isActive() {
    return active;
  }

  public boolean needsTint() {
    return tinted;
  }

  public final FileView fileView;

  public final TdApi.Sticker sticker;

  public final TdApi.Object type;

  public Object extra;

  public Object owner;

  public long setId;

  public int flags;

  public ActionState(FileView fileView, TdApi.Sticker sticker, Object extra, TdApi.Object type) {
    this.fileView = fileView;
    this.sticker = sticker;
    this.extra = extra;
    this.type = type;
  }
}
