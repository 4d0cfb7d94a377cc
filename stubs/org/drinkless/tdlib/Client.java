// Stand-in for the messaging client library's Client: keeps what the app sends and answers on a thread of its own, no network.
package org.drinkless.tdlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Client {
  public interface ResultHandler {
    void onResult(TdApi.Object object);
  }

  public final List<TdApi.Function> sent = new ArrayList<>();
  public final Map<Long, TdApi.Chat> chats = new HashMap<>();
  public final Map<Long, List<TdApi.Message>> messages = new HashMap<>();
  public final Map<Long, TdApi.User> users = new HashMap<>();
  private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "Client");
    thread.setDaemon(true);
    return thread;
  });
  private TdApi.EmojiStatus emojiStatus;

  /**
   * Answers come from this stub's own maps on one daemon thread with no network, unlike TDLib's
   * native client.
   */
  public void send(TdApi.Function function, ResultHandler handler) {
    thread.execute(() -> {
      TdApi.Object result = answer(function);
      if (handler != null) {
        handler.onResult(result);
      }
    });
  }

  private synchronized TdApi.Object answer(TdApi.Function function) {
    sent.add(function);
    if (function instanceof TdApi.GetChat) {
      TdApi.Chat chat = chats.get(((TdApi.GetChat) function).chatId);
      return chat != null ? chat : notFound();
    }
    // Any tg: link becomes an unknown deep link here, unparsed; TDLib resolves it to a specific
    // link type.
    if (function instanceof TdApi.GetInternalLinkType) {
      String link = ((TdApi.GetInternalLinkType) function).link;
      return link.startsWith("tg:") ? new TdApi.InternalLinkTypeUnknownDeepLink(link) : notFound();
    }
    if (function instanceof TdApi.SendMessage) {
      TdApi.SendMessage request = (TdApi.SendMessage) function;
      List<TdApi.Message> history = messages.getOrDefault(request.chatId, new ArrayList<>());
      TdApi.Message message = new TdApi.Message();
      message.id = history.size() + 1;
      message.chatId = request.chatId;
      message.replyToMessageId = request.replyToMessageId;
      // Non-text input leaves content null in this stub.
      if (request.inputMessageContent instanceof TdApi.InputMessageText) {
        message.content = new TdApi.MessageText(((TdApi.InputMessageText) request.inputMessageContent).text, null);
      }
      history.add(message);
      messages.put(request.chatId, history);
      return message;
    }
    if (function instanceof TdApi.AddLocalMessage) {
      TdApi.AddLocalMessage request = (TdApi.AddLocalMessage) function;
      List<TdApi.Message> history = messages.getOrDefault(request.chatId, new ArrayList<>());
      TdApi.Message message = new TdApi.Message();
      message.id = history.size() + 1;
      message.chatId = request.chatId;
      history.add(message);
      messages.put(request.chatId, history);
      return message;
    }
    if (function instanceof TdApi.AddChatMember || function instanceof TdApi.AddMessageReaction || function instanceof TdApi.RemoveMessageReaction || function instanceof TdApi.SetSupergroupUsername) {
      return new TdApi.Ok();
    }
    if (function instanceof TdApi.SetChatDraftMessage) {
      TdApi.SetChatDraftMessage request = (TdApi.SetChatDraftMessage) function;
      TdApi.Chat chat = chats.get(request.chatId);
      if (chat == null) {
        return notFound();
      }
      chat.draftMessage = request.draftMessage;
      return new TdApi.Ok();
    }
    if (function instanceof TdApi.SetEmojiStatus) {
      emojiStatus = ((TdApi.SetEmojiStatus) function).emojiStatus;
      return new TdApi.Ok();
    }
    if (function instanceof TdApi.TestNetwork || function instanceof TdApi.FinishFileGeneration || function instanceof TdApi.SetChatMemberStatus) {
      return new TdApi.Ok();
    }
    return notFound();
  }

  public static TdApi.Object execute(TdApi.Function function) {
    if (function instanceof TdApi.AddLogMessage) {
      TdApi.AddLogMessage message = (TdApi.AddLogMessage) function;
      // Only AddLogMessage runs in this stub, logged to Android at ERROR minus the verbosity
      // capped at 4, so verbosity 1 gives WARN; TDLib runs many more functions here.
      android.util.Log.println(android.util.Log.ERROR - Math.min(message.verbosityLevel, 4), "Client", message.text);
      return new TdApi.Ok();
    }
    return notFound();
  }

  public synchronized TdApi.EmojiStatus emojiStatus() {
    return emojiStatus;
  }

  private static TdApi.Error notFound() {
    return new TdApi.Error(404, "Not Found");
  }
}
