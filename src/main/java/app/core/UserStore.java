/*
 * Looks up users in the session client's user cache and builds display names from them.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

import app.callback.UserUtils;

public final class UserStore {
  private final FileView session;

  UserStore(FileView session) {
    this.session = session;
  }

  public TdApi.User getUser(long userId) {
    // Locks on the client object while reading its users map.
    synchronized (session.client()) {
      return session.client().users.get(userId);
    }
  }

  /**
   * Falls back to the numeric id as text when the user is not cached, so id 42 gives "42".
   */
  public String memberName(long userId) {
    TdApi.User user = getUser(userId);
    return user != null ? UserUtils.buildFullName(user.firstName, user.lastName) : String.valueOf(userId);
  }
}
