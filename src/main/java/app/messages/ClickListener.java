package app.messages;

import app.tasks.ModeView;

/**
 * A callback of kind {@code kind} on a view: kind 0 redraws it.
 */
public final class ClickListener implements Runnable {
  public final int kind;
  public final ModeView view;

  public ClickListener(int kind, ModeView view) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        view.invalidate();
        break;
    }
  }
}
