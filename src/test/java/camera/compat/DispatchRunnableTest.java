/*
 * Drives DispatchRunnable, which takes a target, an argument, an int value and a final int that
 * picks the action. Each test pairs one kind of target with its action and checks the effect on
 * that target. Many actions compare the value with a request id, instance counter or view id held
 * by the target, and act only when they match. Robolectric supplies the Android context, and the
 * shared session's client records sent requests, so Idle.until can wait for them.
 */
package camera.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.AudioManager;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.thunderdog.challegram.service.TGCallService;

import analytics.AnalyticsRecorder;
import app.callback.ChatController;
import app.callback.MediaGroup;
import app.callback.MemberItem;
import app.callback.MessagesState;
import app.config.ProxyEntry;
import app.core.FileView;
import app.core.GlobalState;
import app.core.Idle;
import app.core.SectionedAdapter;
import app.messages.InputView;
import app.messages.MessageListController;
import app.messages.MessagesAdapter;
import app.ui.decor.ChatFragment;
import app.ui.decor.ClickEvent;
import app.ui.decor.ItemHolder;
import app.ui.decor.LayoutRefresher;
import app.ui.decor.MemberController;
import app.ui.decor.MemberRightsController;
import app.ui.decor.MessageController;
import app.ui.decor.ProxyListController;
import app.ui.decor.StickersCallback;
import app.ui.decor.StickersController;
import app.ui.decor.TabsController;
import calls.LanguagePackCallback;
import com.jasonkhew96.pigeongramx.R;
import dispatch.DispatchHandle;
import events.EventDispatcher;
import events.SessionListener;
import items.MediaItem;
import listeners.ListenerHolder;
import navigation.ChatSource;
import navigation.HeaderTabsView;
import navigation.TabSection;
import paint.PaintAction;
import paint.PaintDocument;
import platform.CameraManagerCompatBaseImpl;
import player.ExoPlayerImpl;
import search.SearchController;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
  private final Application context = RuntimeEnvironment.getApplication();
  /**
   * Account 18 of the global state; the tests that wait for outgoing requests read its client's
   * sent list.
   */
  private final FileView session = GlobalState.instance().account(18);

  @Test
  public void cameraAndReceiverCallbacksGetTheValue() {
    // One slot per callback: the capture sequence id, the device error code and the handler's
    // result.
    int[] seen = new int[3];
    // Action 0 hands the value 7 to onCaptureSequenceAborted as the sequence id, and action 1
    // below hands 4 to onError.
    new DispatchRunnable(new CaptureCallbackWrapper(new CameraCaptureSession.CaptureCallback() {
      @Override
      public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        seen[0] = sequenceId;
      }
    }), null, 7, 0).run();
    new DispatchRunnable(new StateCallbackExecutorWrapper(new CameraDevice.StateCallback() {
      @Override public void onOpened(CameraDevice camera) { }
      @Override public void onDisconnected(CameraDevice camera) { }
      @Override public void onError(CameraDevice camera, int error) {
        seen[1] = error;
      }
    }), null, 4, 1).run();
    // The handler gets the value 5 as what and the argument 10, so their sum, 15, lands in the
    // third slot.
    new DispatchRunnable(new DispatchHandle((what, arg) -> seen[2] = what + (Integer) arg), (Object) 10, 5, 2).run();
    assertArrayEquals(new int[] {7, 4, 15}, seen);
  }

  @Test
  public void playerSessionEventsReachListeners() {
    AnalyticsRecorder recorder = new AnalyticsRecorder();
    CameraManagerCompatBaseImpl worker = new CameraManagerCompatBaseImpl(context, null);
    worker.payload = new ExoPlayerImpl(recorder);
    PeriodId period = new PeriodId("p");
    // The pair's first element becomes the window index and its second the period, with the value
    // 3 added, so the recorder sees {2, period, 3}.
    new DispatchRunnable(worker, Pair.create(2, period), 3, 4).run();
    assertArrayEquals(new Object[] {2, period, 3}, recorder.acquired.get(0));

    List<String> calls = new ArrayList<>();
    // The dispatcher supplies window index 1 and the value 9 becomes the state; the listener hears
    // the start before the acquisition.
    new DispatchRunnable(new EventDispatcher(1, period), new SessionListener() {
      @Override public void onAcquireStarted() { calls.add("start"); }
      @Override public void onSessionAcquired(int windowIndex, PeriodId periodId, int state) { calls.add("acquired " + windowIndex + " " + state); }
    }, 9, 5).run();
    assertEquals(List.of("start", "acquired 1 9"), calls);

    ListenerHolder live = new ListenerHolder("live");
    ListenerHolder released = new ListenerHolder("gone");
    released.released = true;
    // The released holder is skipped. The live one gets flag 6 recorded and is marked as needing
    // an iteration event, and its payload "live" becomes the third entry in calls.
    new DispatchRunnable(new CopyOnWriteArraySet<>(List.of(live, released)), (listeners.ListenerEvent) listener -> calls.add((String) listener), 6, 6).run();
    assertTrue(live.flags.contains(6) && live.needsIterationEvent);
    assertFalse(released.needsIterationEvent);
    assertEquals("live", calls.get(2));
  }

  @Test
  public void chatStepsApplyOnlyToTheCurrentRequest() throws InterruptedException {
    MessageListController list = new MessageListController(session);
    list.adapter = new MessagesAdapter();
    list.adapter.items.addAll(List.of("a", "b"));
    MessagesState state = new MessagesState();
    // Across the two runs, before and after the revision becomes 1, the adapter records exactly
    // one change, the entry 1.
    new DispatchRunnable(list, state, 0, 7).run();
    state.revision = 1;
    new DispatchRunnable(list, state, 0, 7).run();
    assertEquals(List.of(1), list.adapter.changed);

    ChatController chat = new ChatController();
    chat.pendingRequestId = 3;
    TextView hint = new TextView(context);
    // Value 2 does not match the pending request id 3, so the hint stays empty; value 3 sets the
    // unsupported-instant-view text.
    new DispatchRunnable(chat, hint, 2, 8).run();
    assertEquals("", hint.getText().toString());
    new DispatchRunnable(chat, hint, 3, 8).run();
    assertEquals(context.getString(R.string.InstantViewUnsupported), hint.getText().toString());

    SearchController search = new SearchController(session);
    search.requestId = 5;
    InputView input = new InputView(context);
    input.setText(" see example.com ");
    search.input = input;
    // The matching request id 5 sends a web page preview request for the input's text with the
    // outer spaces trimmed, and Idle.until waits for it to reach the client's sent list.
    new DispatchRunnable(search, "q", 5, 9).run();
    Idle.until(() -> session.client().sent.stream().anyMatch(f -> f instanceof TdApi.GetWebPagePreview && ((TdApi.GetWebPagePreview) f).text.text.equals("see example.com")));
  }

  @Test
  public void paintDocumentIsSavedToItsFile() throws Exception {
    PaintDocument document = new PaintDocument();
    document.actions.add(new PaintAction(2, new float[] {1f, 2f}));
    File file = File.createTempFile("paint", ".bin");
    new DispatchRunnable(document, file, 20, 10).run();
    try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
      // The reads trace the saved layout: int 1, two ints equal to 2, then the float 1f and four
      // more bytes. That is 3 ints plus 2 floats at 4 bytes each, 20 bytes.
      assertEquals(20, in.length());
      assertEquals(1, in.readInt());
      assertEquals(2, in.readInt());
      assertEquals(2, in.readInt());
      assertEquals(1f, in.readFloat(), 0);
    }
  }

  @Test
  public void callCleanupRunsOnlyForTheCurrentService() {
    AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    audio.setMode(AudioManager.MODE_IN_CALL);
    LanguagePackCallback callback = new LanguagePackCallback();
    // The call service counter is 2. The run with value 1 leaves the audio mode in call, and the
    // run with value 2 releases everything and restores MODE_NORMAL.
    TGCallService.instanceCounter = 2;
    new DispatchRunnable(callback, audio, 1, 11).run();
    assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
    new DispatchRunnable(callback, audio, 2, 11).run();
    assertTrue(callback.releasedAll);
    assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
  }

  @Test
  public void queuedRunnablesWaitUntilReleased() {
    SectionedAdapter adapter = new SectionedAdapter();
    boolean[] ran = new boolean[2];
    // With no holds, the runnable waits: the value 100 shows up as the adapter's pending count. It
    // runs, bumping version to 1, only after the main looper advances 100 ms.
    new DispatchRunnable(adapter, (Runnable) () -> ran[0] = true, 100, 13).run();
    assertEquals(100, adapter.pendingCount);
    assertFalse(ran[0]);
    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertTrue(ran[0]);
    assertEquals(1, adapter.version);
    // With one hold in place, the second runnable runs at once, without advancing the looper.
    adapter.holds = 1;
    new DispatchRunnable(adapter, (Runnable) () -> ran[1] = true, 1, 13).run();
    assertTrue(ran[1]);
  }

  @Test
  public void listRowsAreUpdatedAndInserted() {
    ItemHolder holder = new ItemHolder();
    holder.items.add(new ClickEvent(1));
    holder.items.add(new ClickEvent(5, R.id.btn_deleteAll));
    // Running the same update twice sets row 1's text to the DeleteXMoreFrom string formatted with
    // 3 and "Chat", yet records only one change, for row 1.
    new DispatchRunnable(new MediaItem(holder), "Chat", 3, 14).run();
    new DispatchRunnable(new MediaItem(holder), "Chat", 3, 14).run();
    assertEquals(context.getString(R.string.DeleteXMoreFrom, 3, "Chat"), holder.items.get(1).text);
    assertEquals(List.of(1), holder.changed);

    // Action 18 inserts both events at position 1 and action 19 replaces row 0, giving 2 + 2 = 4
    // rows.
    new DispatchRunnable(holder, new ClickEvent[] {new ClickEvent(2), new ClickEvent(3)}, 1, 18).run();
    ClickEvent replaced = new ClickEvent(4);
    new DispatchRunnable(holder, replaced, 0, 19).run();
    assertSame(replaced, holder.items.get(0));
    assertEquals(4, holder.items.size());

    MemberController members = new MemberController(session);
    members.adapter.items.add(new ClickEvent(1));
    members.adapter.shownCount = 1;
    members.messages.addAll(List.of(new TdApi.Message(), new TdApi.Message()));
    // Starting from one shown row and two messages, the action grows the list to 7 rows with a
    // separator at index 4. It also marks every row as shown and flags the content as loaded.
    new DispatchRunnable(members, new TdApi.DateRange(1, 2), 2, 15).run();
    assertEquals(7, members.adapter.items.size());
    assertEquals(R.id.separator, members.adapter.items.get(4).id);
    assertEquals(members.adapter.items.size(), members.adapter.shownCount);
    assertTrue(members.contentLoaded);
  }

  @Test
  public void tabSwitchReplacesTheHeaderSectionAndPage() {
    LinearLayout tabs = new LinearLayout(context);
    for (int i = 0; i < 3; i++) {
      tabs.addView(new TextView(context));
    }
    TabsController controller = new TabsController(tabs, R.string.CopiedLink);
    HeaderTabsView header = new HeaderTabsView(context);
    TabSection old = new TabSection("OLD");
    old.width = 80;
    header.sections.addAll(List.of(old, new TabSection("B")));
    header.sectionPadding = 10;
    header.totalWidth = 300;
    controller.headerView = (navigation.HeaderHost) () -> header;
    ChatSource first = new ChatSource(session);
    controller.pager.controllers.put(0, first);
    ChatFragment fragment = new ChatFragment(null);
    controller.pendingTab = 2;
    controller.pendingController = fragment;
    // The pending tab 2 and its fragment are applied: the selection moves to 2 and the pending
    // index resets to -1.
    new DispatchRunnable(controller, fragment, 2, 16).run();
    assertEquals(2, controller.selectedTab);
    assertEquals(-1, controller.pendingTab);
    assertEquals(context.getString(R.string.CopiedLink).toUpperCase(), header.sections.get(0).title);
    int width = header.sections.get(0).width;
    assertTrue(width > 0);
    // The old section took its width 80 plus twice the padding 10, so 300 - 100 = 200 remains. The
    // new title's width plus 20 of padding is then added.
    assertEquals(300 - 100 + 20 + width, header.totalWidth);
    // The controller that held page 0 is destroyed, and the fragment takes its place with the tabs
    // controller as its parent.
    assertTrue(first.destroyed);
    assertSame(fragment, controller.pager.getController(0));
    assertSame(controller, fragment.parentController);
  }

  @Test
  public void urlButtonCopiesOrOpensTheLink() {
    MessageController controller = new MessageController(context, session, 1);
    // With the copy-link id, the URL goes to the clipboard and the controller is not dismissed.
    // Any other id, 0 here, dismisses it and starts an ACTION_VIEW intent for the URL.
    new DispatchRunnable(controller, new TdApi.HttpUrl("https://example.com"), R.id.btn_copyLink, 17).run();
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("https://example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertFalse(controller.dismissed);
    new DispatchRunnable(controller, new TdApi.HttpUrl("https://example.com"), 0, 17).run();
    assertTrue(controller.dismissed);
    Intent intent = shadowOf(context).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://example.com", intent.getDataString());
  }

  /**
   * Builds a proxy entry with the given id and ping.
   */
  private static ProxyEntry proxy(int id, long ping) {
    ProxyEntry entry = new ProxyEntry(id);
    entry.ping = ping;
    return entry;
  }

  @Test
  public void proxyPingsRankTheFastestEntry() {
    ProxyListController controller = new ProxyListController();
    ProxyEntry current = proxy(1, 40);
    ProxyEntry fast = proxy(2, 25);
    fast.pingRequestId = 9;
    ProxyEntry slow = proxy(3, 60);
    ProxyEntry failed = proxy(4, -3);
    controller.currentEntry = current;
    controller.entries.addAll(List.of(fast, slow, failed));
    // Value 8 does not match the fast entry's ping request id 9, so its rank stays 0. With 9, the
    // fast entry is ranked 1, while the current and slow entries stay at 0.
    new DispatchRunnable(controller, fast, 8, 20).run();
    assertEquals(0, fast.rank);
    new DispatchRunnable(controller, fast, 9, 20).run();
    assertEquals(0, current.rank);
    assertEquals(1, fast.rank);
    assertEquals(0, slow.rank);
  }

  @Test
  public void chatIsInsertedHighlighted() {
    LayoutRefresher refresher = new LayoutRefresher(context, session);
    refresher.chats = new ArrayList<>();
    TdApi.Chat chat = new TdApi.Chat();
    chat.id = 44;
    chat.title = "Group";
    // The chat is placed first in the list and marked highlighted, and the adapter's first row
    // carries R.id.chat with the chat id 44.
    new DispatchRunnable(refresher, chat, 0, 21).run();
    assertTrue(refresher.chats.get(0).highlighted);
    assertEquals("Group", refresher.chats.get(0).title.toString());
    ClickEvent row = refresher.adapter.items.get(0);
    assertEquals(R.id.chat, row.id);
    assertEquals(44L, row.longId);
  }

  @Test
  public void memberAnonymityIsSentAsANewStatus() throws InterruptedException {
    TdApi.ChatMemberStatusAdministrator admin = new TdApi.ChatMemberStatusAdministrator("", true, new TdApi.ChatAdministratorRights(false));
    MemberItem item = new MemberItem(new TdApi.ChatMember(new TdApi.MessageSenderUser(5), admin));
    // The make-private action sends SetChatMemberStatus for chat -88 with anonymous administrator
    // rights. The original status keeps isAnonymous false, so a new status object is sent rather
    // than the member's own being edited.
    new DispatchRunnable(new MemberRightsController(session, -88), item, R.id.btn_makePrivate, 22).run();
    Idle.until(() -> session.client().sent.stream().anyMatch(f -> f instanceof TdApi.SetChatMemberStatus && ((TdApi.SetChatMemberStatus) f).chatId == -88));
    // Takes the last SetChatMemberStatus sent, since the shared client's list can also hold
    // earlier requests.
    TdApi.SetChatMemberStatus sent = (TdApi.SetChatMemberStatus) session.client().sent.stream().filter(f -> f instanceof TdApi.SetChatMemberStatus).reduce((a, b) -> b).get();
    assertTrue(((TdApi.ChatMemberStatusAdministrator) sent.status).rights.isAnonymous);
    assertFalse(admin.rights.isAnonymous);
  }

  @Test
  public void stickerSetRowIsInsertedAtItsOffset() {
    RecyclerView list = new RecyclerView(context, null);
    list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
    StickersController controller = new StickersController(list);
    controller.stickerSets = new ArrayList<>();
    // With header mode 1 and two existing rows, inserting the set gives 5 rows, with its info row
    // at index 3 carrying the set id 99, and links the set to the controller's list.
    controller.headerMode = 1;
    controller.adapter.items.addAll(List.of(new ClickEvent(1), new ClickEvent(1)));
    MediaGroup set = new MediaGroup(null, false, 0);
    set.id = 99;
    new DispatchRunnable(new StickersCallback(controller), set, 0, 23).run();
    assertEquals(5, controller.adapter.items.size());
    assertEquals(R.id.btn_stickerSetInfo, controller.adapter.items.get(3).id);
    assertEquals(99L, controller.adapter.items.get(3).longId);
    assertSame(controller.stickerSets, set.ownerList);
  }
}
