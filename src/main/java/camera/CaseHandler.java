package camera;

import core.ChatContext2;

import util.weakref.EmptyListener;
import util.weakref.MultiMap;

public final class CaseHandler implements EmptyListener {
  public final MultiMap target;
  public final int kind;
  public final ChatContext2 context;

  public CaseHandler(MultiMap target, int kind, ChatContext2 context) {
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
