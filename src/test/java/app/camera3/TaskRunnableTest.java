/*
 * Drives TaskRunnable through several of its constructors, each picking a different job through
 * its leading int or its argument types, and runs every instance synchronously with run(). The
 * jobs covered are a camera init and timeout handoff, opening a chat with its draft, delivering
 * sponsored messages, laying out a chat cell title, file generation, showing a sent message when
 * the draft is unchanged, and basic group conversion. All tests share one account session taken
 * from GlobalState. Results that arrive asynchronously are awaited with Idle.until, which polls
 * the fake client's list of sent requests or the chat controller's state.
 */
package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.ChatCell;
import app.callback.ChatCellView;
import app.callback.ChatItem;
import app.core.FileView;
import app.core.GlobalState;
import app.core.Idle;
import app.executor.ExecutorTask;
import futures.CaptureFuture;
import futures.FutureCompleter;
import app.generation.AnimationState;
import app.messages.MessageHost;
import app.messages.MessageTask;
import app.messages.SponsoredState;
import app.messages.SponsoredTask;
import app.screen.ChatSource;
import app.ui.decor.ChatMenu;
import app.ui.decor.MessageController;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
  /**
   * Account 18 is shared by every test here; state such as openedChatId carries over between runs
   * within a test, which the repeated-run checks rely on.
   */
  private final FileView session = GlobalState.instance().account(18);

  /**
   * Builds a draft with a fixed date of 100 and the given text, so two calls with the same text
   * produce drafts that differ only in identity.
   */
  private static TdApi.DraftMessage draft(String text) {
    TdApi.DraftMessage draft = new TdApi.DraftMessage();
    draft.date = 100;
    draft.inputMessageText = new TdApi.InputMessageText(new TdApi.FormattedText(text, null), false, false);
    return draft;
  }

  @Test
  public void cameraInitAndTimeoutHandOffs() {
    CameraHost host = new CameraHost(RuntimeEnvironment.getApplication());
    FutureCompleter init = new FutureCompleter();
    init.future = new CaptureFuture(init);
    // Kind 0 with a host, a direct executor and a completer: a single run must complete the init
    // future and leave a camera manager on the host.
    new TaskRunnable(0, 5L, host, (java.util.concurrent.Executor) Runnable::run, init).run();
    assertTrue(init.future.isDone());
    assertTrue(host.cameraManager != null);

    ExecutorTask pending = new ExecutorTask(new ArrayList());
    FutureCompleter timeout = new FutureCompleter();
    timeout.future = new CaptureFuture(timeout);
    // With a pending task and a 100L value, running fails the future with a TimeoutException,
    // which get wraps in an ExecutionException, and cancels the pending task.
    new TaskRunnable(Runnable::run, pending, timeout, 100L).run();
    assertTrue(assertThrows(ExecutionException.class, timeout.future::get).getCause() instanceof TimeoutException);
    assertTrue(pending.cancelled);
  }

  @Test
  public void opensChatWithItsDraft() {
    TdApi.Chat chat = new TdApi.Chat();
    chat.id = 42;
    chat.draftMessage = draft("hello");
    MessageTask task = new MessageTask(new MessageHost(new ChatSource(session)));
    // Kind 2 with a chat item prepares the host, opens chat 42 and hands the draft text "hello" to
    // the open callback's request.
    new TaskRunnable(2, 42L, task, new ChatSource(session), new ChatItem(session, null, chat, false, null)).run();
    assertTrue(task.host.prepared);
    assertEquals(42L, session.chatController().openedChatId);
    assertEquals("hello", session.chatController().openCallback.request.text);

    // Once the task is marked done, a run for chat 43 opens nothing, so openedChatId stays at 42.
    task.done = true;
    new TaskRunnable(2, 43L, task, new ChatSource(session), null).run();
    assertEquals(42L, session.chatController().openedChatId);
  }

  @Test
  public void sponsoredMessagesReachOnlyTheCurrentChat() {
    SponsoredState state = new SponsoredState(session, 7);
    state.loading = true;
    List<Object> results = new ArrayList<>();
    // A 404 error clears the loading flag and delivers exactly one null result.
    new TaskRunnable(3, 7L, new SponsoredTask(state), new TdApi.Error(404, "Not Found"), (app.handler.Callback) results::add).run();
    assertFalse(state.loading);
    assertEquals(1, results.size());
    assertNull(results.get(0));

    TdApi.SponsoredMessages messages = new TdApi.SponsoredMessages(new TdApi.SponsoredMessage[0], 0);
    // The state belongs to chat 7, so the run for chat 8 delivers nothing; only the run for 7
    // adds, giving 2 results with the messages object second.
    new TaskRunnable(3, 8L, new SponsoredTask(state), messages, (app.handler.Callback) results::add).run();
    new TaskRunnable(3, 7L, new SponsoredTask(state), messages, (app.handler.Callback) results::add).run();
    assertEquals(2, results.size());
    assertSame(messages, results.get(1));
  }

  @Test
  public void chatCellTitleIsLaidOutOnOneLine() {
    TdApi.Chat chat = new TdApi.Chat();
    chat.id = 3;
    chat.title = "Team chat, see example.com";
    ChatCell cell = new ChatCell(new ChatSource(session), new ChatCellView(RuntimeEnvironment.getApplication()), new ChatCell.Parent(), 400);
    // The title is laid out within the 400 px cell width on a single line, its link text is
    // collected as the only entity, the view is bound back to the cell, and no animator is
    // started.
    new TaskRunnable(0L, chat, cell, null).run();
    assertEquals(1, cell.titleLayout.layout.getLineCount());
    assertEquals(List.of("example.com"), cell.titleLayout.entities);
    assertSame(cell, cell.view.cell);
    assertNull(cell.animator);
  }

  @Test
  public void fileGenerationStartsOrFinishesWithError() throws InterruptedException {
    AnimationState state = new AnimationState(session, "a.gif");
    // Kind 5 with a name that matches the state's own "a.gif" records generation id 9 and the
    // destination, and leaves step at 0.
    new TaskRunnable(5, 9L, state, "a.gif", "/tmp/a.gif").run();
    assertEquals(9L, state.generationId);
    assertEquals("/tmp/a.gif", state.destination);
    assertEquals(0, state.step);

    // A name that differs from the state's leaves the recorded id at 9 and ends in a
    // FinishFileGeneration request for id 10.
    new TaskRunnable(5, 10L, state, "b.gif", "/tmp/b.gif").run();
    Idle.until(() -> session.client().sent.stream().anyMatch(f -> f instanceof TdApi.FinishFileGeneration && ((TdApi.FinishFileGeneration) f).generationId == 10L));
    assertEquals(9L, state.generationId);
  }

  @Test
  public void unchangedDraftShowsTheSentMessage() {
    MessageController controller = new MessageController(RuntimeEnvironment.getApplication(), session, 5);
    controller.draft = draft("hi");
    TdApi.Message message = new TdApi.Message();
    // The controller belongs to chat 5 and holds draft "hi"; a run for the same chat with an equal
    // draft shows the message. A changed draft or another chat (6) adds nothing, so the size stays
    // 1.
    new TaskRunnable(controller, 5L, draft("hi"), message).run();
    assertEquals(List.of(message), controller.shownMessages);

    new TaskRunnable(controller, 5L, draft("changed"), message).run();
    new TaskRunnable(controller, 6L, draft("hi"), message).run();
    assertEquals(1, controller.shownMessages.size());
  }

  @Test
  public void groupConversionUpgradesOrPostsLinkedChat() throws InterruptedException {
    ChatMenu menu = new ChatMenu(session);
    // For basic group -55 with no full info, an upgrade request for that chat id is sent.
    new TaskRunnable(7, -55L, menu, new ChatSource(session), null).run();
    Idle.until(() -> session.client().sent.stream().anyMatch(f -> f instanceof TdApi.UpgradeBasicGroupChatToSupergroupChat && ((TdApi.UpgradeBasicGroupChatToSupergroupChat) f).chatId == -55L));

    TdApi.SupergroupFullInfo info = new TdApi.SupergroupFullInfo();
    info.linkedChatId = -1000000000077L;
    // With supergroup full info naming a linked chat, the run ends with the controller opening the
    // linked chat -1000000000077.
    new TaskRunnable(7, -1000000000066L, menu, new ChatSource(session), info).run();
    Idle.until(() -> session.chatController().openedChatId == -1000000000077L);
  }
}
