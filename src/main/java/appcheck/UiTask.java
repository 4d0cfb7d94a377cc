/*
 * Runnable that applies value to owner, chosen by kind.
 */
package appcheck;

import java.util.List;

import app.core.Update;
import app.messages.MessageListenerAdapter;
import app.messages.PageView;

public final class UiTask implements Runnable {
  public final Object owner;
  public final int kind;
  public final Object value;

  public UiTask(Object owner, int kind, Object value) {
    this.owner = owner;
    this.kind = kind;
    this.value = value;
  }

  @Override
  public void run() {
    // Kind 21 sets the owner's host update and kind 26 passes value to setBackgrounds; other kinds
    // do nothing. An owner of the wrong type fails the cast.
    switch (kind) {
      case 21:
        ((MessageListenerAdapter) owner).host.update = (Update) value;
        break;
      case 26:
        ((PageView) owner).setBackgrounds((List) value);
        break;
    }
  }
}
