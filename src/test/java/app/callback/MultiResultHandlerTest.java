/*
 * Robolectric tests for MultiResultHandler, which is built with different argument sets plus a
 * trailing int, and each value of that int gives it a different job: join counters, posting logs,
 * toasts, file copies and downloads, chat and link screens, sessions, language packs, contact
 * imports and a few direct helper calls. Each test feeds replies to onResult or calls a helper,
 * then checks the effects on the fake session client, on toasts, on callbacks or on controller
 * fields. Work posted to the main looper is run with idle() or await before any assertion. Reads
 * of the client's recorded requests and stored chats, messages and users are done while holding
 * the client's monitor.
 */
package app.callback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.camera.ResultHolder;
import app.core.ChatController;
import app.core.ChatRef;
import app.core.ContactController;
import app.core.ContactEntry;
import app.core.FileView;
import app.core.GlobalState;
import app.core.StickerHolder;
import app.functions.ExpiringRunnable;
import app.media.FileHolder;
import app.theme.MinMaxHolder;
import app.ui.decor.ClickEvent;
import app.ui.decor.ItemHolder;
import app.ui.decor.MemberController;
import app.ui.decor.MessageController;
import app.ui.decor.ViewController;
import app.widget.FileDownloader;
import com.jasonkhew96.pigeongramx.R;
import controllers.UsernameController;
import data.ChatInfo;
import data.DayEntry;

@RunWith(RobolectricTestRunner.class)
public class MultiResultHandlerTest {
    /**
     * Account slot 16 from the global state; its client records every function sent and keeps maps
     * of chats, messages and users that the tests read or seed.
     */
    private final FileView session = GlobalState.instance().account(16);

    /**
     * Polls up to 300 times with 10 ms sleeps (about three seconds), running the main looper each
     * round so posted work can flip the condition; the final assert fails the test if the
     * condition never held.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Only the id and the local path are set; every other field keeps its default, so an empty
     * path stands for a file with nothing on disk.
     */
    static TdApi.File file(int id, String path) {
        TdApi.File file = new TdApi.File();
        file.id = id;
        file.local = new TdApi.LocalFile();
        file.local.path = path;
        return file;
    }

    /**
     * Stub whose validity is fixed at creation; each run() bumps the shared counter, so tests use
     * it to count follow-up or failure calls.
     */
    private static ExpiringRunnable valid(boolean valid, AtomicInteger runs) {
        return new ExpiringRunnable() {
            @Override public boolean isValid() { return valid; }
            @Override public void run() { runs.incrementAndGet(); }
        };
    }

    /**
     * Runs every task queued on the main looper, so results the handler posts are applied before
     * the next assertion.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countdownsPostOrRunOnlyAfterTheLastReply() throws Exception {
        ListRequester list = new ListRequester(session);
        // Mode 1 with a pending count of 2: the first reply only decrements the count, which is
        // why items is still null after it; the list is posted to the requester once the count
        // reaches zero.
        MultiResultHandler listJoin = new MultiResultHandler(list, new AtomicInteger(2), Arrays.asList("a"), 1);
        listJoin.onResult(new TdApi.Ok());
        idle();
        assertNull(list.items);
        listJoin.onResult(new TdApi.Ok());
        idle();
        assertEquals(Arrays.asList("a"), list.items);

        AtomicInteger runs = new AtomicInteger();
        List<TdApi.Object> seen = new ArrayList<>();
        // Mode 9 forwards each reply, errors included, to the wrapped handler, but runs the
        // runnable only after the last of the two replies, so seen ends at 2 and runs at 1.
        MultiResultHandler wrapped = new MultiResultHandler((org.drinkless.tdlib.Client.ResultHandler) seen::add, new AtomicInteger(2), (Runnable) runs::incrementAndGet, 9);
        wrapped.onResult(new TdApi.Ok());
        assertEquals(0, runs.get());
        wrapped.onResult(new TdApi.Error(400, "x"));
        assertEquals(1, runs.get());
        assertEquals(2, seen.size());
    }

    @Test
    public void changeLogIsPostedToServiceChatOnceAllRepliesArrive() throws Exception {
        List<TdApi.InputMessageContent> logs = Arrays.asList(new TdApi.InputMessageText(new TdApi.FormattedText("one", null), false, false), new TdApi.InputMessageText(new TdApi.FormattedText("two", null), false, false));
        // Mode 8 posts the two log texts only after both replies have arrived; the test then waits
        // for doneFlags to reach 1 because the posting finishes on another path.
        MultiResultHandler handler = new MultiResultHandler(session, new AtomicInteger(2), logs, 8);
        handler.onResult(new TdApi.Ok());
        handler.onResult(new TdApi.Ok());
        await(() -> session.doneFlags == 1);
        synchronized (session.client()) {
            // Both texts are stored as local messages in chat 777000, sent as user 777000 with
            // notifications off.
            assertEquals(2, session.client().messages.get(777000L).size());
            TdApi.AddLocalMessage sent = (TdApi.AddLocalMessage) session.client().sent.stream().filter(f -> f instanceof TdApi.AddLocalMessage).findFirst().get();
            assertEquals(777000L, ((TdApi.MessageSenderUser) sent.senderId).userId);
            assertTrue(sent.disableNotification);
        }
    }

    @Test
    public void gifSaveToastCountsTheSavesThatSucceeded() {
        AtomicInteger saved = new AtomicInteger(), left = new AtomicInteger(3);
        // Mode 24 starts with 3 saves left. An error toasts its message at once, and the last
        // reply toasts a count of only the successes: here 2 of 3, so the text is plural.
        MultiResultHandler handler = new MultiResultHandler(saved, left, Arrays.asList(1, 2, 3), 24);
        handler.onResult(new TdApi.Ok());
        handler.onResult(new TdApi.Error(500, "disk full"));
        assertEquals("disk full", ShadowToast.getTextOfLatestToast());
        handler.onResult(new TdApi.Ok());
        assertEquals("2 GIFs saved", ShadowToast.getTextOfLatestToast());

        // With one save that succeeds, the toast uses the singular form with no number.
        new MultiResultHandler(new AtomicInteger(), new AtomicInteger(1), Arrays.asList(1), 24).onResult(new TdApi.Ok());
        assertEquals("GIF saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filesAreCopiedOnceDownloadedAndLatchesAlwaysReleased() throws Exception {
        boolean[] copied = {false};
        // The empty path marks the destination as not yet filled; both handlers below share it and
        // the copied flag.
        TdApi.File destination = file(1, "");
        CountDownLatch latch = new CountDownLatch(2);
        new MultiResultHandler(copied, destination, latch, 17).onResult(file(5, "/a.gif"));
        new MultiResultHandler(copied, destination, latch, 17).onResult(file(6, "/b.gif"));
        // Each reply counts the latch down, so two replies bring it to zero, but only the first
        // file's path ends up in the destination.
        assertEquals(0, latch.getCount());
        assertEquals("/a.gif", destination.local.path);

        AtomicReference<TdApi.File> preview = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // Mode 19 on an error still counts its latch down, so a waiter never blocks, and leaves
        // the preview reference unset.
        new MultiResultHandler(preview, done, new StickerHolder(file(2, "/s.webp")), 19).onResult(new TdApi.Error(404, "Not Found"));
        assertTrue(done.await(1, TimeUnit.SECONDS));
        assertNull(preview.get());

        FileHolder holder = new FileHolder(session);
        List<TdApi.Object> downloads = new ArrayList<>();
        // Mode 4 gets a file whose local path is empty, so it sends a download request and passes
        // the result to the callback.
        new MultiResultHandler(new FileDownloader(), holder, (callbacks.DownloadCallback) downloads::add, 4).onResult(file(9, ""));
        await(() -> downloads.size() == 1);
        synchronized (session.client()) {
            TdApi.DownloadFile request = (TdApi.DownloadFile) session.client().sent.get(session.client().sent.size() - 1);
            // The download asks for file 9 at priority 32 and in synchronous mode.
            assertEquals(Arrays.asList(9, 32), Arrays.asList(request.fileId, request.priority));
            assertTrue(request.synchronous);
        }
    }

    @Test
    public void chatResultsArePostedToTheirScreens() {
        ChatView view = new ChatView(session);
        TdApi.FormattedText original = new TdApi.FormattedText("hi", null);
        // Mode 2 on an error leaves the view holding the very same FormattedText object that was
        // passed in.
        new MultiResultHandler(view, original, "debug", 2).onResult(new TdApi.Error(400, "x"));
        idle();
        assertSame(original, view.text);

        AtomicInteger ok = new AtomicInteger();
        List<TdApi.Object> errors = new ArrayList<>();
        // Mode 12 splits on reply type: Ok runs the runnable, an error goes to the ErrorListener
        // with its code kept (403 here).
        new MultiResultHandler(session, (Runnable) ok::incrementAndGet, (app.core.ErrorListener) errors::add, 12).onResult(new TdApi.Ok());
        new MultiResultHandler(session, (Runnable) ok::incrementAndGet, (app.core.ErrorListener) errors::add, 12).onResult(new TdApi.Error(403, "no"));
        idle();
        assertEquals(1, ok.get());
        assertEquals(403, ((TdApi.Error) errors.get(0)).code);

        List<Object> opened = new ArrayList<>();
        AtomicInteger failed = new AtomicInteger();
        LinkController links = new LinkController(session);
        // Mode 15 passes an http(s) URL to the open callback; the javascript: URL below is not
        // opened and runs the failure runnable instead, so opened has one entry and failed counts
        // 1.
        new MultiResultHandler(links, (app.functions.Callback) opened::add, valid(true, failed), 15).onResult(new TdApi.HttpUrl("https://example.org"));
        new MultiResultHandler(links, (app.functions.Callback) opened::add, valid(true, failed), 15).onResult(new TdApi.HttpUrl("javascript:alert(1)"));
        idle();
        assertEquals(Arrays.asList("https://example.org"), opened);
        assertEquals(1, failed.get());

        ChatController controller = session.chatController();
        TdApi.Chat chat = new TdApi.Chat();
        chat.id = 42;
        synchronized (session.client()) {
            // The chat is put in the client's store first, so the handler can find id 42 when the
            // result arrives.
            session.client().chats.put(42L, chat);
        }
        app.core.MessageCallback openOptions = new app.core.MessageCallback();
        // Mode 20 opens the returned chat on the controller and attaches the given MessageCallback
        // as its open callback.
        new MultiResultHandler(controller, new ChatRef(), openOptions, 20).onResult(chat);
        assertSame(chat, controller.openedChat);
        assertSame(openOptions, controller.openCallback);

        ChatRef ref = new ChatRef();
        TdApi.BankCardInfo card = new TdApi.BankCardInfo();
        // Mode 21 posts the card info to the ChatRef, which is why idle() must run before the
        // check.
        new MultiResultHandler(controller, ref, "4242", 21).onResult(card);
        idle();
        assertSame(card, ref.shown);

        UsernameController username = new UsernameController(session);
        AtomicInteger next = new AtomicInteger();
        // Mode 27 on Ok stores the new username on the controller and runs the follow-up once.
        new MultiResultHandler(username, "newname", valid(true, next), 27).onResult(new TdApi.Ok());
        idle();
        assertEquals("newname", username.result);
        assertEquals(1, next.get());
    }

    @Test
    public void reactionOrDeleteResultPostsRunnableOrReenablesView() {
        ViewController controller = new ViewController(session, new AppContext());
        ResultHolder deleted = new ResultHolder(10);
        View trash = new View(RuntimeEnvironment.getApplication());
        trash.setEnabled(false);
        // Mode 28 on Ok marks the holder done and leaves the button disabled; only the error reply
        // below enables it again and toasts the error text.
        new MultiResultHandler(controller, deleted, trash, 28).onResult(new TdApi.Ok());
        idle();
        assertTrue(deleted.done);
        assertFalse(trash.isEnabled());
        new MultiResultHandler(controller, deleted, trash, 28).onResult(new TdApi.Error(400, "MESSAGE_ID_INVALID"));
        idle();
        assertTrue(trash.isEnabled());
        assertEquals("MESSAGE_ID_INVALID", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sessionAndLanguageResults() {
        List<Object> results = new ArrayList<>(), errors = new ArrayList<>(), changed = new ArrayList<>();
        // Records each session passed to the loader's listeners, to prove a session result is also
        // broadcast.
        session.loader.listeners.add((owner, newSession) -> changed.add(newSession));
        TdApi.Session current = new TdApi.Session();
        // Mode 14 gives a Session result to both the result callback and the loader listeners; the
        // 401 error reaches only the error callback.
        new MultiResultHandler(session, (app.functions.Callback) results::add, (app.functions.Callback) errors::add, 14).onResult(current);
        new MultiResultHandler(session, (app.functions.Callback) results::add, (app.functions.Callback) errors::add, 14).onResult(new TdApi.Error(401, "x"));
        assertEquals(Arrays.asList(current), results);
        assertEquals(Arrays.asList(current), changed);
        assertEquals(1, errors.size());

        TdApi.StickerSet set = new TdApi.StickerSet();
        new MultiResultHandler(session, (app.functions.Callback) results::add, "emoji", 7).onResult(set);
        // Mode 7 turns an error into a null result, so results ends as current, the set and then
        // null.
        new MultiResultHandler(session, (app.functions.Callback) results::add, "emoji", 7).onResult(new TdApi.Error(404, "x"));
        assertEquals(Arrays.asList(current, set, null), results);

        List<Object> maps = new ArrayList<>();
        TdApi.LanguagePackString kept = new TdApi.LanguagePackString("Kept", new TdApi.LanguagePackStringValueOrdinary("k"));
        // Mode 11 builds a map holding only the requested keys whose value is not deleted: "Kept"
        // stays, and "Gone", whose value is deleted, is left out.
        new MultiResultHandler((app.functions.Callback) maps::add, new String[] {"Kept", "Gone"}, "en", 11).onResult(new TdApi.LanguagePackStrings(new TdApi.LanguagePackString[] {kept, new TdApi.LanguagePackString("Gone", new TdApi.LanguagePackStringValueDeleted())}));
        assertEquals(Map.of("Kept", kept), maps.get(0));

        List<Boolean> installed = new ArrayList<>();
        // Mode 10 reports true to the language pack callback when installing returns Ok.
        new MultiResultHandler(session, new TdApi.LanguagePackInfo(), (app.functions.LanguagePackCallback) installed::add, 10).onResult(new TdApi.Ok());
        ChatRef ref = new ChatRef();
        TdApi.LanguagePackInfo info = new TdApi.LanguagePackInfo();
        new MultiResultHandler(session.chatController(), ref, null, 23).onResult(info);
        // Mode 23 shows a returned LanguagePackInfo on the ChatRef and, on error, toasts a text
        // that contains the error message.
        new MultiResultHandler(session.chatController(), ref, null, 23).onResult(new TdApi.Error(400, "LANGUAGE_PACK_INVALID"));
        idle();
        assertEquals(Arrays.asList(true), installed);
        assertSame(info, ref.shown);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("LANGUAGE_PACK_INVALID"));
    }

    @Test
    public void importedContactsWithoutAccountAreSortedAndReported() {
        List<Object> reported = new ArrayList<>();
        // The handler records each message's obj, so reported.get(0) is whatever list the
        // controller sends out.
        ContactController contacts = new ContactController(message -> reported.add(message.obj));
        TdApi.Contact[] request = {new TdApi.Contact("+1 (555) 010", "Zed", ""), new TdApi.Contact("555-020", "Amy", ""), new TdApi.Contact("+1555030", "Joined", "")};
        // User ids {0, 0, 7} mean the first two contacts matched no account; their importer counts
        // are 1 and 4, and the joined third contact is left out of the report.
        new MultiResultHandler(contacts, request, valid(true, new AtomicInteger()), 16).onResult(new TdApi.ImportedContacts(new long[] {0, 0, 7}, new int[] {1, 4, 0}));
        idle();
        List<ContactEntry> failed = (List<ContactEntry>) reported.get(0);
        // The unmatched entries come back with the higher importer count (4) first, and that
        // entry's number is reduced to digits ("555-020" becomes "555020").
        assertEquals(Arrays.asList("555020", "+1 (555) 010"), Arrays.asList(failed.get(0).phoneNumber, failed.get(1).phoneNumber));
        // 2 | 18 equals 18, since bit 2 is already set in 18; the limit 5 equals 1 + 4, the
        // importer counts of the two unmatched contacts.
        assertEquals(2 | 18, contacts.finishedRequests);
        assertEquals(5, contacts.store.limit);

        ChatInfo chat = new ChatInfo(3);
        AtomicInteger pending = new AtomicInteger(2), followUps = new AtomicInteger();
        // Mode 18 shares one pending counter of 2: Ok and error replies each decrement it and each
        // run the follow-up, so both end at 0 and 2, and the chat flags read 64.
        new MultiResultHandler(chat, pending, (Runnable) followUps::incrementAndGet, 18).onResult(new TdApi.Ok());
        new MultiResultHandler(chat, pending, (Runnable) followUps::incrementAndGet, 18).onResult(new TdApi.Error(500, "x"));
        assertEquals(64, chat.flags);
        assertEquals(0, pending.get());
        assertEquals(2, followUps.get());
    }

    @Test
    public void dateMemberLinkAndCommandCallbacks() throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, 1);
        // The second entry carries the year and day of the current time plus one minute; mode 5
        // returns its index, 1.
        ArrayList<DayEntry> days = new ArrayList<>(Arrays.asList(new DayEntry(1999, 1), new DayEntry(calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR))));
        assertEquals(1, new MultiResultHandler(Calendar.getInstance(), session, days, 5).adjustIndexForDay(null, 0));
        MinMaxHolder holder = new MinMaxHolder();
        holder.provider = (minDate, index) -> 3;
        holder.currentIndex = 3;
        // Mode 6 with the provider returning 3 and currentIndex 3 gives the calendar's hour of
        // day; with currentIndex 2 the result is 0.
        assertEquals(calendar.get(Calendar.HOUR_OF_DAY), new MultiResultHandler(holder, Calendar.getInstance(), session, 6).adjustIndexForDay(null, 0));
        holder.currentIndex = 2;
        assertEquals(0, new MultiResultHandler(holder, Calendar.getInstance(), session, 6).adjustIndexForDay(null, 0));

        synchronized (session.client()) {
            session.client().users.put(5L, new TdApi.User(5, "Ann", "Lee", null));
        }
        ItemHolder member = new ItemHolder();
        // Tagging the holder with the restrict button id makes the binder produce the "cannot
        // join" text for user 5, whose name is seeded above.
        member.tags.put(R.id.btn_restrictMember, 1);
        ClickEvent state = new ClickEvent(0);
        new MultiResultHandler(new MemberController(session), state, new ChatEvent(5), 0).bindMemberJoinStatus(null, null, null, member);
        assertEquals("Ann Lee cannot join the group", state.text);
        assertSame(state, member.item);

        TdApi.Message post = new TdApi.Message();
        post.isChannelPost = true;
        // An empty new username on a channel post yields the "removed the channel link" wording.
        assertEquals("removed the channel link", new MultiResultHandler(new ChatEventController(null), new TdApi.ChatEventUsernameChanged(""), post, 0).getLinkEventText().text);

        MessageController group = new MessageController(RuntimeEnvironment.getApplication(), session, -100);
        group.chatType = new TdApi.ChatTypeSupergroup(100, false);
        // In a supergroup the command gets the bot's username appended, giving "/start@mybot".
        new MultiResultHandler(group, "mybot", "/start", 0).sendWithOptions(null, false);
        UsernameController username = new UsernameController(session);
        List<TdApi.Object> upgraded = new ArrayList<>();
        // Chat id -1000000000123 is -1000000000000 minus 123, so the username is set on supergroup
        // 123; the zero id below sends nothing and hands the handler an Error with code -1.
        new MultiResultHandler(username, "newname", (org.drinkless.tdlib.Client.ResultHandler) upgraded::add, 0).onSupergroupUpgraded(-1000000000123L, null);
        new MultiResultHandler(username, "newname", (org.drinkless.tdlib.Client.ResultHandler) upgraded::add, 0).onSupergroupUpgraded(0, null);
        await(() -> upgraded.size() == 2);
        synchronized (session.client()) {
            assertEquals(-1000000000123L, username.chatId);
            List<TdApi.Function> sent = session.client().sent;
            // The last two requests are the command message and then the username change, in that
            // order.
            assertEquals("/start@mybot", ((TdApi.InputMessageText) ((TdApi.SendMessage) sent.get(sent.size() - 2)).inputMessageContent).text.text);
            assertEquals(123L, ((TdApi.SetSupergroupUsername) sent.get(sent.size() - 1)).supergroupId);
        }
        assertTrue(upgraded.stream().anyMatch(o -> o instanceof TdApi.Ok));
        assertTrue(upgraded.stream().anyMatch(o -> o instanceof TdApi.Error && ((TdApi.Error) o).code == -1));
    }
}
