/*
 * Wraps the FileView of one account session.
 */
package app.core;

public final class AccountSession {
  public final FileView fileView;

  public AccountSession(FileView fileView) {
    this.fileView = fileView;
  }
}
