/*
 * Gathers many small TDLib result callbacks into one class. The constructor stores three untyped
 * slots and a kind number, and each interface method casts those slots to the types it expects.
 * onResult switches on kind and reacts to the TDLib object in one of a few ways: it posts work to
 * a handler, counts down a shared counter or latch, or passes the value on to a callback. Several
 * kinds share an AtomicInteger or CountDownLatch with their caller and every reply decrements it,
 * so a batch's final step runs once, when the last reply arrives. Apart from onResult, only
 * adjustIndexForDay reads kind; the other interface methods cast the same three slots to fixed
 * types of their own.
 */
package app.callback;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.jasonkhew96.pigeongramx.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;
import org.thunderdog.challegram.Log;

import callbacks.DownloadCallback;
import app.ui.decor.ClickEvent;
import app.ui.decor.ItemHolder;
import app.ui.decor.MemberController;
import app.ui.decor.MessageController;
import controllers.UsernameController;
import app.ui.decor.ViewController;
import data.ChatInfo;
import data.DayEntry;
import events.EventText;
import files.FileUtils;
import format.TextFormat;
import app.functions.Callback;
import app.functions.LanguagePackCallback;
import app.functions.ExpiringRunnable;
import app.detection.ChatTypes;
import lang.ChatSettings;
import lists.ListUpdate;
import app.widget.FileDownloader;
import app.media.FileHolder;
import navigation.ChatMemberListener;
import navigation.ChatSource;
import navigation.ErrorPost;
import app.theme.MinMaxHolder;
import pickers.ThemeListener;
import positions.PositionHolder;
import app.camera.FileDownloadPost;
import app.camera.PostTask;
import app.config.AppConfig;
import app.camera3.LinkSpan;
import app.sorting.LanguagePackPost;
import app.sorting.SortingComparator;
import app.core.BankCardCallback;
import app.core.ChatController;
import telegram.ChatPost;
import app.core.ChatRef;
import app.core.ContactController;
import app.core.ContactEntry;
import telegram.CoreListener;
import telegram.Enableable;
import app.core.ErrorListener;
import app.core.FileLoader;
import app.core.FileView;
import app.core.MessageCallback;
import app.core.SessionListener;
import app.core.StickerHolder;
import telegram.ViewPost;
import app.emoji.ErrorUtils;
import app.emoji.PhoneUtils;
import util.StringUtils;

public final class MultiResultHandler implements EventTextProvider, Client.ResultHandler, ThemeListener, ChatMemberListener, CoreListener, Enableable {
  // Selects which of the callback behaviours below this instance performs
  public final int kind;
  /**
   * Arguments whose meaning depends on kind or on the interface method being called. Each branch
   * casts them, so a slot of the wrong type fails with ClassCastException only when that branch
   * runs.
   */
  public final Object first, second, third;

  public MultiResultHandler(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Returns false whatever kind and the slots hold.
   */
  @Override
  public boolean isEnabled() {
    return false;
  }

  /**
   * Handles kind 18. first is the chat, second a shared send counter and third a follow-up. An Ok
   * result updates the chat through AppConfig, and an Error is logged at the level configured for
   * td_init. Any other result skips both steps. In every case the counter is decremented and
   * onErrorResolved runs after each reply, not only after the last one.
   */
  private void onCrashReportResult(TdApi.Object object) {
    ChatInfo chat = (ChatInfo) first;
    AtomicInteger sendCount = (AtomicInteger) second;
    Runnable onErrorResolved = (Runnable) third;
    switch (object.getConstructor()) {
      case TdApi.Ok.CONSTRUCTOR: {
        AppConfig.get().updateChat(chat, 64);
        break;
      }
      case TdApi.Error.CONSTRUCTOR: {
        Object[] args = {chat.id, TdUtils.describe(object)};
        int verbosityLevel = AppConfig.get().logSettings.getLevel("td_init");
        // TDLib's Client.execute runs AddLogMessage synchronously, so the line is written before
        // the counter changes.
        Client.execute(new TdApi.AddLogMessage(verbosityLevel, TextFormat.format("Can't report crash %d: %s", args)));
        break;
      }
    }
    // The decrement is already atomic; the lock on the counter object makes this step exclusive
    // with any other code that synchronizes on the same counter.
    synchronized (sendCount) {
      sendCount.decrementAndGet();
    }
    // Runs on every reply, unlike kind 9, which runs its follow-up only when its counter reaches
    // zero.
    onErrorResolved.run();
  }

  /**
   * Dispatches on kind. Kinds with no case here, such as 3, 5, 6, 25 or 26, go to the default
   * delete-result branch at the end.
   */
  @Override
  public void onResult(TdApi.Object object) {
    switch (kind) {
      // Batch join. Every reply decrements the shared counter whatever its type, and only the
      // reply that brings it to zero posts a ListUpdate with the collected items to the source's
      // handler. For example, three requests sharing a counter of 3 post once, on the third reply.
      case 1: {
        ListController source = (ListRequester) first;
        AtomicInteger latch = (AtomicInteger) second;
        java.util.List<Object> items = (java.util.List<Object>) third;
        if (latch.decrementAndGet() == 0) {
          source.tdlib.getHandler().post(new ListUpdate(source, 10, items));
        }
        break;
      }
      // Posts the raw result, the original formatted text and the debug string to the view's
      // handler, so the result is handled on that handler's thread rather than on TDLib's callback
      // thread.
      case 2: {
        ChatView view = (ChatView) first;
        TdApi.FormattedText originalText = (TdApi.FormattedText) second;
        String debugError = (String) third;
        view.tdlib.getHandler().post(new PostTask(view, object, originalText, debugError, 12));
        break;
      }
      // On a File result, starts a download of that file id through the owner's client and hands
      // the follow-up to FileDownloadPost. Per TDLib's DownloadFile, an offset and limit of 0 ask
      // for the whole file, and true makes TDLib reply only when the download ends. Any other
      // result, including an Error, is not passed on.
      case 4: {
        FileDownloader task = (FileDownloader) first;
        FileHolder file = (FileHolder) second;
        DownloadCallback callback = (DownloadCallback) third;
        switch (object.getConstructor()) {
          case TdApi.File.CONSTRUCTOR: {
            TdApi.File dl = (TdApi.File) object;
            file.getOwner().client().send(new TdApi.DownloadFile(dl.id, 32, 0, 0, true), new FileDownloadPost(task, dl, file, callback, 13));
            break;
          }
        }
        break;
      }
      // On success the sticker set goes to the callback. On Error the set name and the debug flag
      // are logged and the callback receives null, so the callback must accept null.
      case 7: {
        FileView view = (FileView) first;
        Callback callback = (Callback) second;
        String stickerSetName = (String) third;
        switch (object.getConstructor()) {
          case TdApi.StickerSet.CONSTRUCTOR: {
            callback.accept((TdApi.StickerSet) object);
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            Log.e("Failed to find animated emoji sticker set: %s, %s, isDebugInstance: %b", stickerSetName, TdUtils.describe(object), view.isDebugInstance());
            callback.accept(null);
            break;
          }
        }
        break;
      }
      // Counts replies to the change-log posts. Errors are logged but still counted. When the last
      // reply arrives, every content in messageContents is added as a local message. All of these
      // sends share one kind-13 handler whose counter starts at the list size, so notifyDone fires
      // once, after the last local send answers.
      case 8: {
        FileView view = (FileView) first;
        AtomicInteger remaining = (AtomicInteger) second;
        java.util.List<TdApi.InputMessageContent> messageContents = (java.util.List<TdApi.InputMessageContent>) third;
        if (object.getConstructor() == TdApi.Error.CONSTRUCTOR) {
          Log.e("Received error while posting change log: %s", TdUtils.describe(object));
        }
        if (remaining.decrementAndGet() == 0) {
          int logsCount = messageContents.size();
          AtomicInteger chatSendLogsCount = new AtomicInteger(logsCount);
          // Uses the view's localChatId when it is non-zero and the fixed id 777000 otherwise; the
          // same fixed id is used as the sender.
          long serviceChatId = view.localChatId != 0 ? view.localChatId : 777000L;
          MultiResultHandler callback = new MultiResultHandler(view, object, chatSendLogsCount, 13);
          for (TdApi.InputMessageContent chatLog : messageContents) {
            view.client().send(new TdApi.AddLocalMessage(
              serviceChatId,
              new TdApi.MessageSenderUser(777000L),
              0,
              true,
              chatLog
            ), callback);
          }
        }
        break;
      }
      // Forwards every result to the wrapped handler first. It then runs onErrorResolved only when
      // the shared counter drops to zero, so the follow-up runs once per batch.
      case 9: {
        Client.ResultHandler callback = (Client.ResultHandler) first;
        AtomicInteger sendCount = (AtomicInteger) second;
        Runnable onErrorResolved = (Runnable) third;
        callback.onResult(object);
        if (sendCount.decrementAndGet() == 0) {
          onErrorResolved.run();
        }
        break;
      }
      // Hands the result, the requested pack info and the callback to a LanguagePackPost on the
      // view's handler; whether the request succeeded is decided there.
      case 10: {
        FileView view = (FileView) first;
        TdApi.LanguagePackInfo info = (TdApi.LanguagePackInfo) second;
        LanguagePackCallback callback = (LanguagePackCallback) third;
        view.getHandler().post(new LanguagePackPost(object, info, callback, 18));
        break;
      }
      // Builds a key-to-string map for the callback and leaves out entries whose value is the
      // Deleted variant. For example, strings A (ordinary) and B (deleted) give a map that holds
      // only A. If a key repeats, the later entry wins. On Error the number of requested keys is
      // logged and the callback receives null. A null callback skips all of this work.
      case 11: {
        Callback callback = (Callback) first;
        String[] keys = (String[]) second;
        String languagePackId = (String) third;
        switch (object.getConstructor()) {
          case TdApi.LanguagePackStrings.CONSTRUCTOR: {
            if (callback != null) {
              TdApi.LanguagePackString[] list = ((TdApi.LanguagePackStrings) object).strings;
              HashMap<String, TdApi.LanguagePackString> map = new HashMap<>(list.length);
              for (TdApi.LanguagePackString entry : list) {
                if (entry.value.getConstructor() != TdApi.LanguagePackStringValueDeleted.CONSTRUCTOR) {
                  map.put(entry.key, entry);
                }
              }
              callback.accept(map);
            }
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            Log.e("Failed to fetch %d strings: %s, languagePackId: %s", keys.length, TdUtils.describe(object), languagePackId);
            if (callback != null) {
              callback.accept(null);
            }
            break;
          }
        }
        break;
      }
      // When TdUtils.isOk accepts the result, onSuccess runs directly on the calling thread.
      // Otherwise an ErrorPost is posted to the listener on the view's handler, or nothing happens
      // if no listener was given.
      case 12: {
        FileView view = (FileView) first;
        Runnable onSuccess = (Runnable) second;
        ErrorListener listener = (ErrorListener) third;
        if (TdUtils.isOk(object)) {
          onSuccess.run();
        } else if (listener != null) {
          view.getHandler().post(new ErrorPost(listener, 6, object));
        }
        break;
      }
      // Counterpart to kind 8's local sends. Each reply decrements the shared counter and errors
      // are logged; the reply that reaches zero calls notifyDone(1) once.
      case 13: {
        FileView view = (FileView) first;
        AtomicInteger chatSendLogsCount = (AtomicInteger) third;
        if (object.getConstructor() == TdApi.Error.CONSTRUCTOR) {
          Log.e("Received error while sending change log: %s", TdUtils.describe(object));
        }
        if (chatSendLogsCount.decrementAndGet() == 0) {
          view.notifyDone(1);
        }
        break;
      }
      // A new Session goes to onResult if one was given, and then to every SessionListener in the
      // view's loader together with the loader's owner. On Error only onError is told; the
      // listeners are not.
      case 14: {
        FileView view = (FileView) first;
        Callback onResult = (Callback) second;
        Callback onError = (Callback) third;
        switch (object.getConstructor()) {
          case TdApi.Session.CONSTRUCTOR: {
            TdApi.Session newSession = (TdApi.Session) object;
            if (onResult != null) {
              onResult.accept(newSession);
            }
            FileLoader loader = view.loader;
            for (SessionListener listener : (Iterable<SessionListener>) loader.listeners) {
              listener.onSessionChanged(loader.owner, newSession);
            }
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            if (onError != null) {
              onError.accept((TdApi.Error) object);
            }
            break;
          }
        }
        break;
      }
      // Both an Error and a URL rejected by PhoneUtils.isSafeUrl post onError to the root view's
      // handler. An accepted HttpUrl posts a PostTask that carries both the callback and onError.
      // Other result types post nothing.
      case 15: {
        LinkController root = (LinkController) first;
        Callback callback = (Callback) second;
        ExpiringRunnable onError = (ExpiringRunnable) third;
        switch (object.getConstructor()) {
          case TdApi.Error.CONSTRUCTOR: {
            root.view.getHandler().post(onError);
            break;
          }
          case TdApi.HttpUrl.CONSTRUCTOR: {
            TdApi.HttpUrl url = (TdApi.HttpUrl) object;
            if (PhoneUtils.isSafeUrl(url.url)) {
              root.view.getHandler().post(new PostTask(root, url, callback, onError, 19));
            } else {
              root.view.getHandler().post(onError);
            }
            break;
          }
        }
        break;
      }
      // ImportedContacts returns userIds parallel to the request, with 0 where no user matched.
      // Each such position becomes a ContactEntry built from the request, the importer count at
      // the same index and a display form of the phone number. The entries are sorted and sent to
      // resultHandler as message what 1, or null is sent when every contact matched, and then the
      // store reloads.
      case 16: {
        ContactController manager = (ContactController) first;
        TdApi.Contact[] contactsRequest = (TdApi.Contact[]) second;
        ExpiringRunnable execution = (ExpiringRunnable) third;
        switch (object.getConstructor()) {
          case TdApi.ImportedContacts.CONSTRUCTOR: {
            TdApi.ImportedContacts contacts = (TdApi.ImportedContacts) object;
            long[] userIds = contacts.userIds;
            ArrayList<ContactEntry> failed = null;
            // i walks userIds, contactsRequest and importerCount in step, so the three arrays must
            // have the same length and order.
            int i = 0;
            for (long userId : userIds) {
              if (userId == 0) {
                TdApi.Contact request = contactsRequest[i];
                int importerCount = contacts.importerCount[i];
                if (failed == null) {
                  failed = new ArrayList<>();
                }
                String phoneNumber = request.phoneNumber;
                // Numbers of length 0 or 1 keep their raw text. A leading plus followed only by
                // characters that StringUtils.isDigit accepts is normalized, and a number without
                // a plus is formatted as local. For example, +15551234 is normalized, 5551234 goes
                // to formatLocal, and +1-555 stays as typed.
                if (!StringUtils.isEmpty(phoneNumber)) {
                  int phoneLength = phoneNumber.length();
                  if (phoneLength > 1) {
                    if (phoneNumber.charAt(0) == '+') {
                      int it = 1;
                      boolean onlyDigits = true;
                      while (it < phoneLength) {
                        // Steps by code point, so a surrogate pair counts as one non-digit and
                        // stops the scan instead of being read as two chars.
                        int cp = phoneNumber.codePointAt(it);
                        int cpLen = Character.charCount(cp);
                        if (cpLen == 1 && StringUtils.isDigit((char) cp)) {
                          it += cpLen;
                        } else {
                          onlyDigits = false;
                          break;
                        }
                      }
                      if (onlyDigits) {
                        phoneNumber = PhoneUtils.normalize(phoneNumber, true, true);
                      }
                    } else {
                      phoneNumber = PhoneUtils.formatLocal(phoneNumber);
                    }
                  }
                }
                failed.add(new ContactEntry(request, phoneNumber, importerCount));
              }
              i++;
            }
            // When isValid returns false, the collected entries are not delivered and the store
            // does not reload; finishRequest below still runs.
            if (execution.isValid()) {
              if (failed != null) {
                failed.trimToSize();
                Collections.sort(failed, new SortingComparator(4));
                manager.resultHandler.sendMessage(Message.obtain(
                  manager.resultHandler, 1, failed
                ));
              } else {
                manager.resultHandler.sendMessage(Message.obtain(manager.resultHandler, 1, null));
              }
              manager.store.load(null, 5, new ContactUpdate(18, manager));
            }
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            Log.e(131072, "changeImportedContacts: %s", TdUtils.describe(object));
            break;
          }
        }
        // Reached after success, after an error and after any other result type.
        manager.finishRequest(2);
        break;
      }
      // Several replies may target one destination. The boolean array is the shared done flag, and
      // the lock on it lets only the first File reply copy its state into destination. File and
      // Error replies both count the latch down, so a thread awaiting it is released once its
      // count reaches zero.
      case 17: {
        boolean[] flags = (boolean[]) first;
        TdApi.File destination = (TdApi.File) second;
        CountDownLatch latch = (CountDownLatch) third;
        switch (object.getConstructor()) {
          case TdApi.File.CONSTRUCTOR: {
            synchronized (flags) {
              boolean done = flags[0];
              if (!done) {
                flags[0] = true;
                FileUtils.copyFileState(
                  (TdApi.File) object,
                  destination
                );
              }
            }
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            Log.w("getFile error: %s", TdUtils.describe(object));
            break;
          }
        }
        latch.countDown();
        break;
      }
      case 18: {
        onCrashReportResult(object);
        break;
      }
      // Lets a thread block on the latch until TDLib answers and then read the File from the
      // reference; the holder is used only to log the local path when an error comes back.
      case 19: {
        AtomicReference<TdApi.File> result = (AtomicReference<TdApi.File>) first;
        CountDownLatch latch = (CountDownLatch) second;
        StickerHolder holder = (StickerHolder) third;
        switch (object.getConstructor()) {
          case TdApi.File.CONSTRUCTOR: {
            result.set((TdApi.File) object);
            // Only a File result stores the value; an error leaves it null. Both release the latch.
            latch.countDown();
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            Log.e("Cannot generate sticker preview (2): %s, path: %s", TdUtils.describe(object), holder.file.local.path);
            latch.countDown();
            break;
          }
        }
        break;
      }
      // Opens the chat TDLib returned, resolving it again through the session's findChat by id.
      // Errors are shown through ErrorUtils and nothing is opened.
      case 20: {
        ChatController controller = (ChatController) first;
        ChatRef target = (ChatRef) second;
        MessageCallback callback = (MessageCallback) third;
        switch (object.getConstructor()) {
          case TdApi.Chat.CONSTRUCTOR: {
            FileView view = controller.session;
            TdApi.Chat chat = (TdApi.Chat) object;
            controller.openChat(target, view.findChat(chat.id), callback);
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            ErrorUtils.showError(object);
            break;
          }
        }
        break;
      }
      // Posts the bank card info, together with the card number that was looked up, to the session
      // handler. An Error is shown and nothing is posted.
      case 21: {
        ChatController controller = (ChatController) first;
        ChatRef target = (ChatRef) second;
        String bankCardNumber = (String) third;
        switch (object.getConstructor()) {
          case TdApi.BankCardInfo.CONSTRUCTOR: {
            TdApi.BankCardInfo info = (TdApi.BankCardInfo) object;
            controller.session.getHandler().post(new PostTask(controller, target, info, bankCardNumber, 25));
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            ErrorUtils.showError(object);
            break;
          }
        }
        break;
      }
      // Forwards any result, without checking its type, to a PostTask on the target view's
      // handler.
      case 22: {
        ChatRef target = (ChatRef) first;
        ChatSource result = (ChatSource) second;
        BankCardCallback callback = (BankCardCallback) third;
        target.getView().getHandler().post(new PostTask(result, object, target, callback, 27));
        break;
      }
      // On Error, a warning is shown through ChatController.showError with the callback. Any other
      // unexpected type is reported through Log.unexpectedTdlibResponse, which names
      // GetLanguagePackInfo as the request and LanguagePackInfo and Error as the expected replies.
      case 23: {
        ChatController controller = (ChatController) first;
        ChatRef target = (ChatRef) second;
        BankCardCallback callback = (BankCardCallback) third;
        switch (object.getConstructor()) {
          case TdApi.LanguagePackInfo.CONSTRUCTOR: {
            TdApi.LanguagePackInfo info = (TdApi.LanguagePackInfo) object;
            controller.session.getHandler().post(new LanguagePackPost(controller, target, info, 28));
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            ChatController.showError(target.getView(), R.drawable.baseline_warning_24, TdUtils.describe(object), callback);
            break;
          }
          default: {
            Log.unexpectedTdlibResponse(object, TdApi.GetLanguagePackInfo.class, TdApi.LanguagePackInfo.class, TdApi.Error.class);
            break;
          }
        }
        break;
      }
      // first counts successes and second the replies still outstanding; each error is shown as it
      // arrives. For example, four saves with one error leave sendCount at 3 after the last reply,
      // so XGifSaved is shown with 3.
      case 24: {
        AtomicInteger sendCount = (AtomicInteger) first;
        AtomicInteger count = (AtomicInteger) second;
        java.util.List<?> list = (java.util.List<?>) third;
        switch (object.getConstructor()) {
          case TdApi.Ok.CONSTRUCTOR: {
            sendCount.incrementAndGet();
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            ErrorUtils.showError(object);
            break;
          }
        }
        // After the last reply: the singular toast is shown only when exactly one save succeeded.
        // Otherwise the plural text counts the saves that succeeded.
        if (count.decrementAndGet() == 0) {
          if (sendCount.get() == 1) {
            ErrorUtils.showString(R.string.GifSaved, 0);
          } else {
            ErrorUtils.showText(0, ChatSettings.plural(R.string.XGifSaved, sendCount.get()));
          }
        }
        break;
      }
      // Posts the text, the raw result and the next step as a ChatPost on the controller's manager
      // handler, and the post handles the result.
      case 27: {
        ChatSource controller = (UsernameController) first;
        String text = (String) second;
        ExpiringRunnable next = (ExpiringRunnable) third;
        controller.manager.getHandler().post(new ChatPost(controller, text, object, next, 2));
        break;
      }
      // Used by every kind not matched above. Ok posts the deleted runnable on the manager
      // handler, and Error posts a ViewPost carrying the trash view and the error. Other result
      // types do nothing.
      default: {
        ChatSource controller = (ViewController) first;
        Runnable deleted = (Runnable) second;
        View trash = (View) third;
        switch (object.getConstructor()) {
          case TdApi.Ok.CONSTRUCTOR: {
            controller.manager.getHandler().post(deleted);
            break;
          }
          case TdApi.Error.CONSTRUCTOR: {
            controller.manager.getHandler().post(new ViewPost(controller, trash, object, 13));
            break;
          }
        }
        break;
      }
    }
  }

  /**
   * Continues a username change after a chat upgrade. A non-zero newChatId rebinds the controller
   * to the new chat and sends SetSupergroupUsername with the supergroup id derived from it,
   * replying to callback. A zero id passes the given error to callback, or an Error with code -1
   * when none was supplied.
   */
  @Override
  public void onSupergroupUpgraded(long newChatId, TdApi.Error error) {
    UsernameController controller = (UsernameController) first;
    String username = (String) second;
    Client.ResultHandler callback = (Client.ResultHandler) third;
    if (newChatId != 0) {
      controller.position = new PositionHolder(newChatId);
      // chatId is read back from the new PositionHolder, so both refer to the same chat before the
      // request is built.
      controller.chatId = controller.position.id;
      controller.manager.client().send(new TdApi.SetSupergroupUsername(ChatTypes.supergroupId(controller.chatId), username), callback);
    } else {
      callback.onResult(error != null ? error : new TdApi.Error(-1, "Failed to upgrade to supergroup"));
    }
  }

  /**
   * Sets modState's text from the member's btn_restrictMember tag, each string filled with the
   * event user's name: a non-zero tag picks the cannot-join string and zero picks can-join. It
   * then stores on the member an item created from modState through createItem(0, modState).
   */
  @Override
  public void bindMemberJoinStatus(View view, ClickEvent holder, TextView textView, ItemHolder member) {
    ChatSource ctrl = (MemberController) first;
    ClickEvent modState = (ClickEvent) second;
    ChatEvent event = (ChatEvent) third;
    modState.setText(ChatSettings.getString(member.getTags().get(R.id.btn_restrictMember) != 0 ? R.string.MemberCannotJoinGroup : R.string.MemberCanJoinGroup, ctrl.manager.strings.memberName(event.userId)));
    member.setItem(member.createItem(0, modState));
  }

  /**
   * Both branches work from the time one minute after head's timestamp and never return less than
   * currentIndex.
   */
  @Override
  public int adjustIndexForDay(MinMaxHolder minDate, int currentIndex) {
    int result = currentIndex;
    switch (kind) {
      // Returns the larger of currentIndex and the index of the first day entry that matches that
      // moment's year and day of year; with no match, currentIndex comes back. For example, a
      // timestamp at 23:59:30 rolls over to the next day, so that day's entry is the one sought.
      case 5: {
        Calendar c = (Calendar) first;
        FileView head = (FileView) second;
        ArrayList<DayEntry> dayList = (ArrayList<DayEntry>) third;
        c.setTimeInMillis(head.getMillis());
        // Adding a minute moves a time in the last minute of a day or hour into the next one.
        c.add(Calendar.MINUTE, 1);
        int year = c.get(Calendar.YEAR);
        int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < dayList.size(); i++) {
          if (dayList.get(i).year == year && dayList.get(i).dayOfYear == dayOfYear) {
            result = Math.max(i, currentIndex);
            break;
          }
        }
        break;
      }
      // Applies only when the holder's current index equals the provider's index for minDate; in
      // that case the hour one minute ahead becomes the minimum. For example, 14:59:10 becomes
      // 15:00:10, so an index below 15 is raised to 15. Otherwise currentIndex is returned
      // unchanged.
      default: {
        MinMaxHolder holder = (MinMaxHolder) first;
        Calendar c = (Calendar) second;
        FileView head = (FileView) third;
        int dayIndex = holder.getMinMaxProvider().adjustIndexForDay(minDate, 0);
        if (holder.getCurrentIndex() == dayIndex) {
          c.setTimeInMillis(head.getMillis());
          c.add(Calendar.MINUTE, 1);
          int hour = c.get(Calendar.HOUR_OF_DAY);
          result = Math.max(hour, currentIndex);
        }
        break;
      }
    }
    return result;
  }

  /**
   * Chooses among four strings: channel or group according to message.isChannelPost, and changed
   * or removed according to whether the new username is non-empty. Each string is built by the
   * controller with a LinkSpan over its linkState.
   */
  @Override
  public EventText getLinkEventText() {
    ChatEventController controller = (ChatEventController) first;
    TdApi.ChatEventUsernameChanged result = (TdApi.ChatEventUsernameChanged) second;
    TdApi.Message message = (TdApi.Message) third;
    final boolean isVisible = !StringUtils.isEmpty(result.newUsername);
    return message.isChannelPost ? controller.makeText(isVisible ? R.string.EventLogChangedChannelLink : R.string.EventLogRemovedChannelLink, new LinkSpan(controller, controller.linkState)) : controller.makeText(isVisible ? R.string.EventLogChangedGroupLink : R.string.EventLogRemovedGroupLink, new LinkSpan(controller, controller.linkState));
  }

  /**
   * Sends the draft unchanged in user chats, when the user's own username is null, or when the
   * draft already contains an @. Otherwise it appends @ and the username, so the draft /start with
   * the username bot becomes /start@bot. Only the unchanged path first clears a pending edit in
   * mode 2.
   */
  @Override
  public void sendWithOptions(TdApi.MessageSendOptions options, boolean forceDisableNotification) {
    MessageController controller = (MessageController) first;
    String myUsername = (String) second;
    String textDraft = (String) third;
    if (ChatTypes.isUserChat(controller.getChatType()) || myUsername == null || textDraft.contains("@")) {
      if (controller.hasPendingEdit && controller.pendingEditMode == 2) {
        controller.clearDraft();
      }
      controller.sendMessage(textDraft, false, false, options);
    } else {
      controller.sendMessage(textDraft + "@" + myUsername, false, false, options);
    }
  }
}
