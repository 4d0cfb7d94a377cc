/*
 * Adjusts a MultiMap's count by one, up or down, on each empty-state change. It locks on the map
 * so that concurrent changes do not lose updates.
 */
package camera;

import core.ChatContext;

import util.weakref.EmptyListener;
import util.weakref.MultiMap;

public final class CaseHandler implements EmptyListener {
  public final MultiMap target;
  public final int kind;
  public final ChatContext context;

  public CaseHandler(MultiMap target, int kind, ChatContext context) {
    this.target = target;
    this.kind = kind;
    this.context = context;
  }

  @Override
  public void onEmptyChanged(boolean nonEmpty) {
    synchronized (target.map) {
      target.count += nonEmpty ? 1 : -1;
    }
  }
}
