/*
 * Runnable that always reports false to its language pack callback.
 */
package app.core;

import app.functions.LanguagePackCallback;

public final class CallbackRunnable implements Runnable {
  public final int kind;
  public final LanguagePackCallback callback;

  public CallbackRunnable(int kind, LanguagePackCallback callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.accept(false);
  }
}
