/*
 * A dialog click listener whose four untyped arguments are interpreted according to its kind.
 */
package app.core;

import android.content.DialogInterface;

import app.config.AppConfig;
import app.palette.Theme;
import app.palette.ThemeInstaller;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final Object fourthArg;

  /**
   * Arguments must match the kind's expected types, since onClick casts them and a mismatch throws
   * ClassCastException.
   */
  public DialogClickHandler(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    switch (this.kind) {
      // Kind 0 takes a controller, chat, link and options. It opens the link through the session's
      // chat controller rather than through the passed controller.
      case 0:
        ChatController chatController = (ChatController) this.firstArg;
        ChatRef chatRef = (ChatRef) this.secondArg;
        String link = (String) this.thirdArg;
        BankCardCallback options = (BankCardCallback) this.fourthArg;
        ChatController controller = chatController.session.chatController();
        // Cleared on the shared options object before the call, so openLink receives options with
        // no confirmation pending.
        options.needsConfirmation = false;
        controller.openLink(chatRef, link, options);
        break;
      // Every other kind resets the app config mode to 0 before installing the theme with its
      // completion callback.
      default:
        ThemeInstaller installer = (ThemeInstaller) this.firstArg;
        FileView client = (FileView) this.secondArg;
        Theme theme = (Theme) this.thirdArg;
        Runnable callback = (Runnable) this.fourthArg;
        AppConfig.instance().setMode(0);
        installer.install(client, theme, false, callback);
        break;
    }
  }
}
