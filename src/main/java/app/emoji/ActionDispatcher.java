/*
 * Forwards event code 0 to ColorActions.dispatch with the stored host context and flag; every
 * other event code is ignored.
 */
package app.emoji;

import app.color.ColorActions;
import events.EventListener;
import host.HostContext;

public final class ActionDispatcher implements EventListener {
  public final HostContext target;
  public final boolean flag;

  public ActionDispatcher(HostContext ctx, boolean flag) {
    target = ctx;
    this.flag = flag;
  }

  @Override
  public final void onEvent(int event) {
    if (event == 0) { ColorActions.dispatch(target, flag); }
  }
}
