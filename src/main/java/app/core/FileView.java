/*
 * One account's client session. It owns the messaging Client, a main-looper handler that doubles
 * as the default result handler, a chat controller, a loader, a user store, a UI object and a
 * reference count. Requests go out through client().send with handlers that log errors or branch
 * on the reply type.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;
import app.callback.ChatSummary;
import app.config.AppConfig;

public final class FileView {
  public final int accountId;
  public final NotificationQueue notificationQueue = new NotificationQueue();
  public final ArrayList<ClientListener> clientListeners = new ArrayList<>();
  public boolean loggingOut;
  public TdApi.ProfilePhoto profilePhoto;
  public long localChatId;
  public boolean debugInstance;
  public int doneFlags;
  public final FileLoader loader = new FileLoader(this);
  public final UserStore users = new UserStore(this);
  public final UserStore strings = users;
  private final SessionUi ui = new SessionUi(this);
  public int referenceCount;
  private final Client client = new Client();
  public final SessionHandler handler = new SessionHandler();
  private final ChatController chatController = new ChatController(this);
  /**
   * Default result handler: Error replies are logged with their message, and every other reply is
   * dropped.
   */
  private final Client.ResultHandler okHandler = object -> {
    if (object instanceof TdApi.Error) {
      Log.e("FileView", "Request failed: " + ((TdApi.Error) object).message);
    }
  };

  FileView(int accountId) {
    this.accountId = accountId;
  }

  public Client client() {
    return client;
  }

  public SessionUi ui() {
    return ui;
  }

  public boolean isDebugInstance() {
    return debugInstance;
  }

  public synchronized void notifyDone(int flag) {
    doneFlags |= flag;
  }

  public TdApi.Chat findChat(long chatId) {
    // Lookups lock the client object, so they serialise with any other code synchronising on it.
    synchronized (client) {
      return client.chats.get(chatId);
    }
  }

  public long getMillis() {
    return System.currentTimeMillis();
  }

  public Client.ResultHandler okHandler() {
    return okHandler;
  }

  /**
   * Linear scan of the global openers for the first one bound to this exact FileView by identity;
   * returns null when there is none.
   */
  public ChatOpener getOpener() {
    for (ChatOpener opener : GlobalState.instance().openers) {
      if (opener.fileView == this) {
        return opener;
      }
    }
    return null;
  }

  public Handler getHandler() {
    return handler;
  }

  public ChatController chatController() {
    return chatController;
  }

  public synchronized void addReference(int reason) {
    referenceCount++;
  }

  public void acquire(int reason) {
    addReference(reason);
  }

  public synchronized void releaseReference() {
    referenceCount--;
  }

  public void runUnlessLoggingOut(Runnable runnable, boolean flag) {
    // While logging out, the runnable is dropped rather than deferred.
    if (!loggingOut) {
      runnable.run();
    }
  }

  public void checkConnection(Runnable onActive, Runnable onFailure) {
    // An Ok reply to TestNetwork runs onActive; any other reply, including an Error, runs
    // onFailure.
    client.send(new TdApi.TestNetwork(), result -> (result instanceof TdApi.Ok ? onActive : onFailure).run());
  }

  public void fetchChat(long chatId, Client.ResultHandler handler, Client.ResultHandler errorHandler) {
    // Without an error handler, every reply goes to handler, errors included. With one, Error
    // replies are split off to it.
    client.send(new TdApi.GetChat(chatId), errorHandler == null ? handler : result -> (result instanceof TdApi.Error ? errorHandler : handler).onResult(result));
  }

  public void close() {
    // Iterates over a copy so that a listener may remove itself from clientListeners during
    // onClose.
    for (ClientListener listener : new ArrayList<>(clientListeners)) {
      listener.onClose();
    }
  }

  public boolean emulatorMode;

  public void post(Runnable task, Object token) {
    // Posting at the current uptime with a token lets the task be removed later through
    // removeCallbacksAndMessages(token).
    handler.postAtTime(task, token, SystemClock.uptimeMillis());
  }

  public final ChatTitles titles = new ChatTitles();

  public TdApi.User currentUser;

  public final FileLoader fileLoader = loader;

  public long mapChatId(long userId) {
    return userId;
  }

  public AppConfig settings() {
    return AppConfig.instance();
  }

  public TdApi.Chat chatInfo(long chatId) {
    synchronized (client) {
      return client.chats.get(chatId);
    }
  }

  public ChatSummary chatSummary(TdApi.Chat chat, boolean archived) {
    return new ChatSummary(chat, archived);
  }

  public void setMemberStatus(long chatId, TdApi.MessageSender memberId, TdApi.ChatMemberStatus status, TdApi.ChatMemberStatus oldStatus, Client.ResultHandler after) {
    // With no after handler, the reply goes to the session handler, which logs errors.
    client.send(new TdApi.SetChatMemberStatus(chatId, memberId, status), after != null ? after : handler);
  }

  public void schedule(Runnable task) {
    handler.post(task);
  }

  /**
   * Handler bound to the main looper that also acts as a result handler by passing every reply to
   * okHandler.
   */
  public final class SessionHandler extends Handler implements Client.ResultHandler {
    SessionHandler() {
      super(Looper.getMainLooper());
    }

    @Override
    public void onResult(TdApi.Object object) {
      okHandler.onResult(object);
    }
  }
}
