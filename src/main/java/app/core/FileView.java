package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;
import org.drinkless.tdlib.b_2;

public final class FileView {
  public final int accountId;
  public final NotificationQueue notificationQueue = new NotificationQueue();
  public final ArrayList<ClientListener> clientListeners = new ArrayList<>();
  public boolean loggingOut;
  public TdApi.ProfilePhoto profilePhoto;
  public int referenceCount;
  private final Client client = new Client();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ChatController chatController = new ChatController(this);
  private final b_2 okHandler = object -> {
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

  public b_2 okHandler() {
    return okHandler;
  }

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
    if (!loggingOut) {
      runnable.run();
    }
  }

  public void checkConnection(Runnable onActive, Runnable onFailure) {
    client.send(new TdApi.TestNetwork(), result -> (result instanceof TdApi.Ok ? onActive : onFailure).run());
  }

  public void fetchChat(long chatId, b_2 handler, b_2 errorHandler) {
    client.c(new TdApi.GetChat(chatId), errorHandler == null ? handler : result -> (result instanceof TdApi.Error ? errorHandler : handler).m(result));
  }

  public void close() {
    for (ClientListener listener : new ArrayList<>(clientListeners)) {
      listener.onClose();
    }
  }

  public boolean emulatorMode;

  public void post(Runnable task, Object token) {
    handler.postAtTime(task, token, SystemClock.uptimeMillis());
  }
}
