/*
 * Holds the account id and an optional reply chat id read from a notification Bundle.
 */
package app.core;

import android.os.Bundle;

public final class NotificationArgs {
  public final int accountId;
  public final Long replyTarget;

  public NotificationArgs(int accountId, Long replyTarget) {
    this.accountId = accountId;
    this.replyTarget = replyTarget;
  }

  /**
   * Returns null when the bundle is null or lacks account_id; replyTarget stays null unless
   * chat_id is present, so a chat id of 0 and an absent one differ.
   */
  public static NotificationArgs fromBundle(Bundle bundle) {
    if (bundle == null || !bundle.containsKey("account_id")) {
      return null;
    }
    return new NotificationArgs(bundle.getInt("account_id"), bundle.containsKey("chat_id") ? bundle.getLong("chat_id") : null);
  }
}
