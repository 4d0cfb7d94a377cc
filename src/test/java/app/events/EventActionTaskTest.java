/*
 * Tests the roles of EventActionTask: uploading queued events from an SQLite EventStore while
 * counting attempts and scheduling retry alarms, sending a chat-member add with a chosen forward
 * limit, delaying an input dialog, and filling a section item once two results arrive. JUnit
 * creates a fresh instance per test, so the store, backend, config and host fields are rebuilt
 * each time. The chat tests use different account numbers, 28 and 29, so each reads a different
 * client.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import app.callback.AppContext;
import app.callback.ChatController;
import app.callback.ChatData;
import app.config.ChatItem;
import app.core.FileView;
import app.core.GlobalState;
import app.theme.MessageView;
import app.ui.decor.ChatMemberMenu;
import app.ui.decor.ChatMenu;
import app.ui.decor.ClickEvent;
import app.ui.decor.MediaMenu;
import com.jasonkhew96.pigeongramx.R;
import common.SectionItem;
import media.MediaItem;
import retry.RetryPlan;
import storage.EventStore;
import target.EventTarget;
import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class EventActionTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EventStore store = new EventStore(app, null);
    private final EventTarget backend = new EventTarget("cct");
    /**
     * Runnable::run executes submitted work on the calling thread, so the database changes are in
     * place when processEvents returns.
     */
    private final EventWorkerConfig config = new EventWorkerConfig(Runnable::run, store, new AlarmUploadScheduler(app), null);
    /**
     * Clock(0) fixes the host clock at zero.
     */
    private final EventsHost host = new EventsHost(config.eventQueue, config.eventStore, new Clock(0));

    /**
     * Inserts a bare row into the events table. Only the id, backend name and attempt count matter
     * to these tests.
     */
    private void insert(long id, String backendName, int attempts) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("backend_name", backendName);
        values.put("num_attempts", attempts);
        store.getDatabase().insert("events", null, values);
    }

    /**
     * Renders the rows as id:attempts in id order, e.g. 2:1 3:15, so the whole table state
     * compares as one string.
     */
    private String attempts() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = store.getDatabase().rawQuery("SELECT _id, num_attempts FROM events ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getLong(0)).append(':').append(cursor.getInt(1)).append(' ');
            }
        }
        return rows.toString().trim();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void failedUploadCountsAttemptsDropsAt16AndRetriesLater() {
        // Rows 1 and 3 start at 15 attempts. After ids 1 and 2 are processed, row 1 reaches 16 and
        // is gone, row 2 goes from 0 to 1, and row 3, not in the batch, stays at 15.
        insert(1, "cct", 15);
        insert(2, "cct", 0);
        insert(3, "cct", 15);
        assertNull(new EventActionTask(host, new RetryPlan(2, 0), Arrays.asList(1L, 2L), backend, 3).processEvents());
        assertEquals("2:1 3:15", attempts());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The retry alarm carries attempt 4, one more than the 3 passed to the task.
        assertEquals(4, shadowOf(alarm.operation).getSavedIntent().getIntExtra("attempt", 0));
    }

    @Test
    public void uploadedEventsAreDeletedAndNextRequestTimeSaved() {
        // Only id 1 is in the batch. Id 2 belongs to another backend and is left as it was.
        insert(1, "cct", 0);
        insert(2, "other", 0);
        long before = System.currentTimeMillis();
        new EventActionTask(host, new RetryPlan(1, 500), Arrays.asList(1L), backend, 2).processEvents();
        assertEquals("2:0", attempts());
        // With RetryPlan(1, 500) the backend's next request time is saved as at least now plus 500
        // ms, and no alarm is scheduled.
        try (Cursor cursor = store.getDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ?", new String[] {"cct"})) {
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.getLong(0) >= before + 500);
        }
        assertNull(alarms().getNextScheduledAlarm());

        insert(3, "cct", 0);
        insert(4, "cct", 0);
        // With row 4 still queued after only 3 is processed, an alarm is scheduled again, and its
        // attempt extra is 1 although the task was given 2.
        new EventActionTask(host, new RetryPlan(0, 0), Arrays.asList(3L), backend, 2).processEvents();
        assertEquals(1, shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent().getIntExtra("attempt", 0));
    }

    @Test
    public void addMemberForwardsTheChosenNumberOfMessages() throws Exception {
        FileView session = GlobalState.instance().account(28);
        TdApi.ChatMember member = new TdApi.ChatMember(new TdApi.MessageSenderUser(5), null);
        ChatMemberMenu menu = new ChatMemberMenu();
        menu.chatId = -100;
        // The menu targets chat -100 and user 5. Each click passes a button id and a map from
        // button id to the chosen option.
        EventActionTask task = new EventActionTask(new ChatMenu(session), 0, menu, new View(app), member);
        SparseIntArray choice = new SparseIntArray();
        choice.put(R.id.btn_addMember, R.id.btn_forwardLast50);
        // Three clicks are sent: add with forward-last-50 chosen, add with nothing chosen, and
        // another button id. Only the two add clicks send AddChatMember, with limits 50 and 0 in
        // that order.
        task.onChatMemberMenuClick(R.id.btn_addMember, choice);
        task.onChatMemberMenuClick(R.id.btn_addMember, new SparseIntArray());
        task.onChatMemberMenuClick(R.id.btn_forwardLast15, choice);
        List<Integer> limits = new ArrayList<>();
        // The requests may arrive asynchronously, so the loop polls the client's sent list every
        // 10 ms for up to 300 rounds (about 3 s). It holds the client's lock while reading and
        // rebuilds the list each round.
        for (int i = 0; i < 300 && limits.size() < 2; i++) {
            Thread.sleep(10);
            synchronized (session.client()) {
                limits.clear();
                for (TdApi.Function function : session.client().sent) {
                    if (!(function instanceof TdApi.AddChatMember)) {
                        continue;
                    }
                    TdApi.AddChatMember request = (TdApi.AddChatMember) function;
                    assertEquals(-100, request.chatId);
                    assertEquals(5, request.userId);
                    limits.add(request.forwardLimit);
                }
            }
        }
        assertEquals(Arrays.asList(50, 0), limits);
    }

    @Test
    public void verbosityClickShowsInputOnceAfterDelay() {
        MediaItem item = new MediaItem();
        MessageView messageView = new MessageView();
        item.messageView = messageView;
        // One media item with a MessageView, handled with ClickEvent(7).
        EventActionTask task = new EventActionTask(new MediaMenu(app), new MediaItem[] {item}, "tdlib", 3, new ChatItem());
        // The first click marks the view as loading. The second click comes before any time passes
        // and must not add another dialog.
        task.onMessageClick(null, new ClickEvent(7), null, null);
        assertTrue(messageView.loading);
        task.onMessageClick(null, new ClickEvent(7), null, null);
        // Idling 199 ms shows no dialog, and one more millisecond shows exactly one, so the dialog
        // appears at 200 ms and the two clicks yield a single dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void lastUserReplyPostsBothUsers() {
        FileView session = GlobalState.instance().account(29);
        // Both users go into the client's user map under ids 1 and 2, the ids the section item
        // names.
        TdApi.User ann = new TdApi.User(1, "Ann", "", null), bob = new TdApi.User(2, "Bob", "", null);
        synchronized (session.client()) {
            session.client().users.put(1L, ann);
            session.client().users.put(2L, bob);
        }
        AppContext context = new AppContext();
        context.client = session;
        ChatController controller = new ChatController();
        controller.chatData = new ChatData(context);
        SectionItem item = new SectionItem(1, 2);
        List<Integer> done = new ArrayList<>();
        // pending starts at 2. The first Ok only counts down. The second, once the main looper
        // runs, sets both users on the item, calls the callback with 4 and refreshes the
        // controller once.
        AtomicInteger pending = new AtomicInteger(2);
        EventActionTask task = new EventActionTask(controller, pending, item, 4, (util.Callback) done::add);
        task.onResult(new TdApi.Ok());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(item.firstUser);
        task.onResult(new TdApi.Ok());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ann, item.firstUser);
        assertSame(bob, item.secondUser);
        assertEquals(Arrays.asList(4), done);
        assertEquals(1, controller.refreshCount);
    }
}
