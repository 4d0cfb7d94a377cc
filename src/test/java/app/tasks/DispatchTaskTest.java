/*
 * Checks DispatchTask, whose constructors take a target, further arguments and usually a flag and
 * an integer kind that picks what run does. Each test prepares the target, calls run directly, and
 * then asserts. Where the work lands on a looper or another thread, the test idles the main looper
 * or polls with Idle.until first. The cases share account 18 from GlobalState, whose client map
 * and file loader listeners carry over between them.
 */
package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.thunderdog.challegram.loader.gif.GifBridge;

import androidx.fragment.app.FragmentActivity;

import app.callback.AppContext;
import app.callback.ContactItem;
import app.callback.DraftRequest;
import app.callback.MediaGroup;
import app.core.ChatOpener;
import app.core.ChatQueue;
import app.core.ChatRef;
import app.core.FileDownload;
import app.core.FileView;
import app.core.GlobalState;
import app.core.Idle;
import app.core.PageRequest;
import app.core.Update;
import app.theme.StickerSectionView;
import app.ui.decor.ChatMemberMenu;
import app.ui.decor.MessageController;
import app.ui.decor.StickerController;
import chats.ChatSource;
import documents.DocumentController;
import media.GifFile;
import media.GifRecord;
import media.GifState;
import media.GifWatcher;
import media.WatcherReference;
import paging.PageResult;
import search.ResultController;
import search.SearchController;
import utils.MessageLocation;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  private final FileView session = GlobalState.instance().account(18);

  @Test
  public void sectionItemsAndMessagesGoWhereFlagSays() {
    ListSection section = new ListSection();
    // Kind 0 places the given list into the section's items.
    new DispatchTask(new ListController(), section, new ArrayList<>(List.of("a", "b")), false, 0).run();
    assertEquals(List.of("a", "b"), section.items);

    AppContext first = new AppContext();
    AppContext second = new AppContext();
    TdApi.Message message = new TdApi.Message();
    // Kind 1 with the flag false delivers the messages to the second context and leaves the first
    // empty.
    new DispatchTask(List.of(message), first, second, false, 1).run();
    assertEquals(List.of(message), second.messages);
    assertTrue(first.messages.isEmpty());
  }

  @Test
  public void mentionSearchRunsOnceForTheCurrentPrefix() {
    SearchController search = new SearchController(session);
    search.chatId = 5;
    search.prefix = "@bo";
    search.inputText = "@bo, alice";
    boolean[] once = new boolean[1];
    // With prefix "@bo" and input "@bo, alice", kind 2 searches for "alice" in chat 5. The shared
    // one-element array lets the second run for the same prefix be skipped, so the cleared query
    // stays null.
    new DispatchTask(search, once, "@bo", true, 2).run();
    assertEquals("alice", search.searchQuery);
    assertEquals(5L, ((TdApi.Chat) search.searchChat).id);
    search.searchQuery = null;
    new DispatchTask(search, once, "@bo", true, 2).run();
    assertNull(search.searchQuery);
  }

  @Test
  public void resultTaskRunsAfterItsDelay() {
    ResultController controller = new ResultController();
    boolean[] called = new boolean[1];
    // Kind 3 posts the result with a delay, so nothing happens until the looper advances 150 ms.
    // Then the callback receives true, matching the flag, and pendingTask is cleared.
    new DispatchTask(controller, session, (search.ResultCallback) (view, more) -> called[0] = more, true, 3).run();
    assertFalse(called[0]);
    ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertTrue(called[0]);
    assertNull(controller.pendingTask);
  }

  @Test
  public void gifPauseNotifiesLiveWatchersOnce() {
    GifBridge bridge = new GifBridge();
    GifFile file = new GifFile(3);
    List<GifFile> seen = new ArrayList<>();
    GifWatcher watcher = seen::add;
    GifRecord record = new GifRecord();
    record.references.add(new WatcherReference(watcher));
    // The record is keyed by the file's string form and reaches the watcher through a
    // WatcherReference.
    bridge.records.put(file.toString(), record);
    GifState state = new GifState();
    new DispatchTask(bridge, file, state, false, 4).run();
    // After two runs, flags is 1 and the watcher has seen the file once, so the second pause does
    // not notify again.
    new DispatchTask(bridge, file, state, false, 4).run();
    assertEquals(1, state.flags);
    assertEquals(List.of(file), seen);
  }

  @Test
  public void pagesLoadUntilThePageTotalIsReached() {
    Update update = new Update();
    PageRequest request = new PageRequest(update);
    boolean[] loaded = new boolean[1];
    update.listeners.add(u -> loaded[0] = true);
    // The first page brings 2 of 4 items, which sets state 1 and notifies the listeners. The next
    // run has the flag true, so "z" is inserted at index 0. The third result reports a total of 5,
    // and adding c and d reaches five items, which sets state 2.
    new DispatchTask(request, new PageResult(4, List.of("a", "b")), null, false, 5).run();
    assertEquals(1, update.state);
    assertTrue(loaded[0]);
    new DispatchTask(request, new PageResult(4, List.of("z")), null, true, 5).run();
    assertEquals(List.of("z", "a", "b"), update.items);
    assertEquals(0, update.addedIndex);
    new DispatchTask(request, new PageResult(5, List.of("c", "d")), null, false, 5).run();
    assertEquals(2, update.state);
    assertEquals(5, update.totalCount);
  }

  @Test
  public void chatOpensThroughQueueAndContext() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
    ChatOpener opener = new ChatOpener(GlobalState.instance(), session);
    ChatQueue queue = new ChatQueue();
    // Kind 6 opens the chat through the queue in the given activity.
    new DispatchTask(activity, queue, opener, true, 6).run();
    assertTrue(opener.opened);

    ChatSource source = new ChatSource(8);
    ChatSource[] ready = new ChatSource[1];
    // Kind 7 delivers its source through the main looper, so the looper is idled before the check.
    new DispatchTask(session.chatController(), source, (app.core.ChatListener) (s, channel) -> ready[0] = s, true, 7).run();
    ShadowLooper.idleMainLooper();
    assertSame(source, ready[0]);
  }

  @Test
  public void draftIsSavedOnTheChat() throws InterruptedException {
    TdApi.Chat chat = new TdApi.Chat();
    chat.id = 77;
    // The chat is put into the client's map while holding the client's monitor. The draft is saved
    // asynchronously, so Idle.until polls chatInfo(77) until a draft appears.
    synchronized (session.client()) {
      session.client().chats.put(77L, chat);
    }
    new DispatchTask(session.chatController(), new ChatRef(), new DraftRequest(77, "later", false), false, 8).run();
    Idle.until(() -> session.chatInfo(77).draftMessage != null);
    assertEquals("later", ((TdApi.InputMessageText) chat.draftMessage.inputMessageText).text.text);
  }

  /**
   * A null username leaves the Usernames array null, which covers contacts without a username.
   */
  private static ContactItem contact(String first, String last, String username) {
    ContactItem item = new ContactItem();
    item.user = new TdApi.User(0, first, last, null);
    item.user.usernames = new TdApi.Usernames(username != null ? new String[] {username} : null);
    return item;
  }

  @Test
  public void contactsAreFilteredAndIndexedByLetter() {
    ChatMemberMenu menu = new ChatMemberMenu();
    ContactItem[] contacts = {contact("Anna", "B", null), contact("Émile", "Z", null), contact("Ed", "", "edo"), contact("7up", "", null), null};
    // Without a query, kind 9 indexes the contacts by first letter: Anna under A, Émile and Ed
    // under E, and 7up under "#". The null entry is skipped, which gives three sections sized 1, 2
    // and 1.
    new DispatchTask(menu, contacts, null, false, 9).run();
    assertEquals(3, menu.sectionCount);
    assertArrayEquals(new int[] {1, 2, 1}, Arrays.copyOf(menu.sections, 3));
    assertArrayEquals(new String[] {"A", "E", "#"}, Arrays.copyOf(menu.letters, 3));

    // With the query "ed", only contacts[2] (Ed, username "edo") remains.
    new DispatchTask(menu, contacts, "ed", false, 9).run();
    assertEquals(1, menu.users.length);
    assertSame(contacts[2], menu.users[0]);
  }

  @Test
  public void favoriteStickerGroupMovesToTheTop() {
    StickerController controller = new StickerController(session);
    controller.headerView = new StickerSectionView(RuntimeEnvironment.getApplication());
    MediaGroup recent = new MediaGroup(new TdApi.Sticker[3], false, 3);
    recent.startIndex = 1;
    MediaGroup favorite = new MediaGroup(new TdApi.Sticker[2], true, 2);
    favorite.startIndex = 5;
    controller.groups.addAll(List.of(recent, favorite));
    // The recent group starts at row 1 (header Rh plus three rows) and the favorite group at row 5
    // (Fh plus two rows).
    controller.adapter.items.addAll(List.of("top", "Rh", "r1", "r2", "r3", "Fh", "f1", "f2"));
    controller.pendingPrimaryUpdate = true;
    // The four new rows replace the favorite rows and go in at row 1, so recent moves from row 1
    // to row 5. The favorite group moves to the front of groups, the header shows it, and the
    // pending flag is cleared.
    new DispatchTask(controller, true, new ArrayList<>(List.of("Nh", "n1", "n2", "n3")), new TdApi.Sticker[3]).run();
    assertEquals(List.of("top", "Nh", "n1", "n2", "n3", "Rh", "r1", "r2", "r3"), controller.adapter.items);
    assertEquals(List.of(favorite, recent), controller.groups);
    assertEquals(5, recent.startIndex);
    assertTrue(((StickerSectionView) controller.headerView).showFavorite);
    assertFalse(controller.pendingPrimaryUpdate);
  }

  @Test
  public void jumpToDateAnswersOnlyThePendingRequest() {
    MessageController controller = new MessageController(RuntimeEnvironment.getApplication(), session, 5);
    TdApi.GetChatMessageByDate request = new TdApi.GetChatMessageByDate(5, 1000);
    controller.pendingDateRequest = request;
    controller.loading = true;
    MessageLocation location = new MessageLocation(5, 9, false);
    // The request matches the pending one, so kind 11 clears it, stops loading and opens the
    // location in mode 5. The second run finds no pending request and leaves highlighted null.
    new DispatchTask(controller, request, location, false, 11).run();
    assertNull(controller.pendingDateRequest);
    assertFalse(controller.loading);
    assertSame(location, controller.messagesManager.opened);
    assertEquals(5, controller.messagesManager.openMode);
    new DispatchTask(controller, request, location, true, 11).run();
    assertNull(controller.messagesManager.highlighted);
  }

  /**
   * Builds a document whose file has the given id, expected size and locally downloaded size.
   */
  private static TdApi.Document document(int id, long expectedSize, long downloadedSize) {
    TdApi.File file = new TdApi.File();
    file.id = id;
    file.expectedSize = expectedSize;
    file.local = new TdApi.LocalFile();
    file.local.downloadedSize = downloadedSize;
    return new TdApi.Document(file);
  }

  @Test
  public void documentDownloadSubscribesAndReportsProgress() {
    DocumentController controller = new DocumentController();
    FileDownload download = new FileDownload(document(12, 500, 200));
    // Kind 12 sets state 1, takes the downloaded size of 200 from the local file and registers the
    // controller as a listener for file id 12. Kind 13 with a null download resets the state to 0
    // and clears the download.
    new DispatchTask(controller, download, session, false, 12).run();
    assertEquals(1, controller.state);
    assertEquals(200, controller.downloadedSize);
    assertTrue(session.fileLoader.updates.listeners.get(12).contains(controller));
    new DispatchTask(controller, null, session, false, 13).run();
    assertEquals(0, controller.state);
    assertNull(controller.download);
  }
}
