/*
 * Drives DispatchRunnable, whose behaviour depends on its kind number, against Robolectric-backed
 * or plain targets. Each test builds a target, puts it into a known state, calls run() directly on
 * the test thread, and asserts the fields or views that kind should change. Tests that post to the
 * main looper idle it before asserting. The kinds are grouped by area: activity back press, widget
 * settling, drawer peeking, Room invalidation refresh, sequential draining, worker futures,
 * handler task removal, audio recording, push messaging, app runnables and media release.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import audio.AudioChunk;
import audio.AudioRecorder;

import chats.RecentChat;

import db.SqlDatabase;
import db.SqlStatement;

import drag.DragHelper;

import executor.HandlerTask;
import executor.SequentialExecutor;

import holders.Container;
import holders.Holder;

import host.HostContext;

import invalidation.InvalidationTracker;
import invalidation.RoomDatabase;
import invalidation.TableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import messaging.IntentTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import results.WorkResult;

import ui.ViewSwapper;

@RunWith(RobolectricTestRunner.class)
public class RunnableKindsTest {
    @Test
    public void backPressFinishesTheActivity() {
        HostContext activity = Robolectric.buildActivity(HostContext.class).setup().get();
        // Kind 0 acts as a back press on the activity and finishes it.
        new DispatchRunnable(0, activity).run();
        assertTrue(activity.isFinishing());
    }

    /**
     * Each target below starts in a busy or transient state, and its kind must bring it back to
     * rest. The overflow menu is shown, the drag and scroll states return to 0, the incoming view
     * becomes visible, the drawable starts animating, the hover runnable and auto-scroll are
     * cleared, and the listed views are hidden.
     */
    @Test
    public void widgetRunnablesSettleTheirViews() {
        Toolbar toolbar = new Toolbar(RuntimeEnvironment.getApplication());
        toolbar.menuView = new ActionMenuView(RuntimeEnvironment.getApplication());
        toolbar.menuView.presenter = new androidx.appcompat.widget.ActionMenuPresenter();
        new DispatchRunnable(3, toolbar).run();
        assertTrue(toolbar.menuView.presenter.overflowShown);

        DragHelper helper = new DragHelper(20);
        // A non-zero drag state lets the reset to 0 be observed.
        helper.dragState = 1;
        new DispatchRunnable(9, helper).run();
        assertEquals(0, helper.dragState);

        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        // A non-zero scroll state lets kind 17's reset to 0 be observed.
        pager.scrollState = 2;
        new DispatchRunnable(17, pager).run();
        assertEquals(0, pager.scrollState);

        View outgoing = new View(RuntimeEnvironment.getApplication());
        View incoming = new View(RuntimeEnvironment.getApplication());
        // The incoming view starts GONE so that kind 27's swap can be seen making it visible.
        incoming.setVisibility(View.GONE);
        new DispatchRunnable(27, new ViewSwapper(outgoing, incoming)).run();
        assertEquals(View.VISIBLE, incoming.getVisibility());

        graphics.ContainerDrawable drawable = new graphics.ContainerDrawable();
        new DispatchRunnable(1, drawable).run();
        assertTrue(drawable.animating);

        androidx.appcompat.widget.DropDownListView list = new androidx.appcompat.widget.DropDownListView(RuntimeEnvironment.getApplication());
        list.resolveHoverRunnable = () -> { };
        new DispatchRunnable(2, list).run();
        assertNull(list.resolveHoverRunnable);

        scrolling.AutoScroller scroller = new scrolling.AutoScroller(list);
        // Both fields are set so that kind 8 has an active scroll to stop.
        scroller.animating = true;
        scroller.ramp.stopTime = 1L;
        new DispatchRunnable(8, scroller).run();
        assertFalse(scroller.animating);

        ArrayList<View> views = new ArrayList<>(List.of(outgoing, incoming));
        // Kind 14 hides every view in the list, including the one kind 27 just made visible.
        new DispatchRunnable(14, views).run();
        assertEquals(View.INVISIBLE, outgoing.getVisibility());
        assertEquals(View.INVISIBLE, incoming.getVisibility());
    }

    @Test
    public void drawerPeeksByTheEdgeSize() {
        DrawerLayout layout = new DrawerLayout(RuntimeEnvironment.getApplication());
        View drawer = new View(RuntimeEnvironment.getApplication());
        // Gravity 3 places the drawer on the left edge. Laying it out from -300 to 0 puts it fully
        // off screen.
        layout.addView(drawer, new DrawerLayout.LayoutParams(300, 100, 3));
        drawer.layout(-300, 0, 0, 100);

        // Kind 10 on the drag callback, with an edge size of 20, brings 20 px of the drawer into
        // view. That gives -300 + 20 = -280, marks the drawer as peeking and cancels the
        // children's touches.
        new DispatchRunnable(10, new androidx.drawerlayout.widget.DrawerLayout.ViewDragCallback(3, new DragHelper(20), layout)).run();
        assertEquals(-280, drawer.getLeft());
        assertTrue(((DrawerLayout.LayoutParams) drawer.getLayoutParams()).isPeeking);
        assertTrue(layout.childrenCanceledTouch);
    }

    @Test
    public void invalidationRefreshTellsObserversTheChangedTables() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // Recreates the modification log that Room reads. Tables 1 and 3 are flagged as
        // invalidated and table 2 is not.
        db.execSQL("CREATE TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (3, 1)");
        InvalidationTracker tracker = new InvalidationTracker(new RoomDatabase(new SqlDatabase(db)));
        // The cleanup statement resets the flags after they have been read.
        tracker.cleanupStatement = new SqlStatement(db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1"));
        List<Set> told = new ArrayList<>();
        // The observer records each set of changed table ids it receives.
        tracker.observers.put("observer", (TableObserver) told::add);

        // A pending refresh is raised so that kind 16 performs one.
        tracker.pendingRefresh.set(true);
        new DispatchRunnable(16, tracker).run();
        // Only the rows with invalidated = 1 are reported, giving {1, 3}.
        assertEquals(Set.of(1, 3), told.get(0));

        // Without the log table the query fails. No second notification is sent, yet the pending
        // flag is still cleared.
        db.execSQL("DROP TABLE room_table_modification_log");
        tracker.pendingRefresh.set(true);
        new DispatchRunnable(16, tracker).run();
        assertEquals(1, told.size());
        assertFalse(tracker.pendingRefresh.get());
    }

    @Test
    public void sequentialDrainRunsOnceAndKeepsTheInterrupt() {
        SequentialExecutor executor = new SequentialExecutor();
        List<String> ran = new ArrayList<>();
        // The first task interrupts the draining thread, which here is the test thread.
        executor.queue.add((Runnable) () -> Thread.currentThread().interrupt());
        // The second task sees a clear flag, so the drain clears the interrupt between tasks. The
        // third task's exception is contained and does not escape run().
        executor.queue.add((Runnable) () -> ran.add(Thread.currentThread().isInterrupted() ? "interrupted" : "clear"));
        executor.queue.add((Runnable) () -> {
            throw new IllegalStateException("logged");
        });

        new DispatchRunnable(5, executor).run();
        assertEquals(List.of("clear"), ran);
        // The interrupt is restored after draining. Thread.interrupted() also clears it so it
        // cannot leak into later tests.
        assertTrue(Thread.interrupted());
        // After one drain the worker ends in state 1 with a run count of 1.
        assertEquals(1, executor.workerState);
        assertEquals(1L, executor.workerRunCount);

        // In state 4 the drain leaves the queued task untouched.
        executor.workerState = 4;
        executor.queue.add((Runnable) () -> ran.add("held"));
        new DispatchRunnable(5, executor).run();
        assertEquals(1, executor.queue.size());
    }

    @Test
    public void workerResultOrFailureSettlesItsFuture() {
        Worker worker = new Worker() {
            @Override
            public WorkResult doWork() {
                return new WorkResult();
            }
        };
        // Kind 18 runs doWork and completes the worker's future with the returned result.
        new DispatchRunnable(18, worker).run();
        assertTrue(worker.future.value instanceof WorkResult);

        Worker failing = new Worker() {
            @Override
            public WorkResult doWork() {
                // Even an Error such as OutOfMemoryError is caught and stored as the future's
                // failure.
                throw new OutOfMemoryError("work");
            }
        };
        new DispatchRunnable(18, failing).run();
        assertTrue(failing.future.failure instanceof OutOfMemoryError);
    }

    @Test
    public void handlerTaskIsRemovedOnlyOnce() {
        List<String> ran = new ArrayList<>();
        Holder holder = new Holder();
        Handler handler = new Handler(Looper.getMainLooper());
        HandlerTask task = new HandlerTask(() -> ran.add("ran"));
        holder.value = task;
        holder.handler = handler;
        // The task is posted for 100 ms, and kind 4 must pull it before it fires.
        handler.postDelayed(task, 100);

        // Removing the task from the handler and clearing its runnable reference means idling for
        // 200 ms runs nothing.
        new DispatchRunnable(4, holder).run();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(ran.isEmpty());
        assertNull(task.runnableRef.get());
    }

    @Test
    public void audioLoopSendsTheLastShortChunkAndThenItsResult() {
        int[] reads = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // The shadow recorder returns full buffers for the first three reads and then a
                // read of 0 bytes.
                return ++reads[0] <= 3 ? size : 0;
            }
        });
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096);
        record.startRecording();
        List<Message> messages = new ArrayList<>();
        // Message.obtain copies each message, because the dispatched original is recycled after
        // handling.
        Handler handler = new Handler(Looper.getMainLooper(), message -> messages.add(Message.obtain(message)));
        AudioRecorder recorder = new AudioRecorder(record, handler);
        // The result code should come back as arg1 of the final message.
        recorder.resultCode = 7;

        // Kind 29 reads until the short read, then stops recording and sends two messages. The
        // first has what = 3 and a chunk with count 3 marked ended. The second has what = 1 and
        // carries the result code.
        new DispatchRunnable(29, recorder).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, record.getRecordingState());
        assertEquals(2, messages.size());
        AudioChunk chunk = (AudioChunk) messages.get(0).obj;
        assertEquals(3, messages.get(0).what);
        assertEquals(3, chunk.count);
        assertTrue(chunk.ended);
        assertEquals(1, messages.get(1).what);
        assertEquals(7, messages.get(1).arg1);
    }

    @Test
    public void pushKindsTimeOutAndFinish() {
        rpc.Completer completer = new rpc.Completer();
        // Kind 20 fails the completer with a TIMEOUT exception. The second run checks that
        // repeating it does not throw.
        new DispatchRunnable(20, completer).run();
        assertEquals("TIMEOUT", completer.exception.getMessage());
        new DispatchRunnable(20, completer).run();

        IntentTask task = new IntentTask(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        // Kind 24 marks the intent task as finished.
        new DispatchRunnable(24, task).run();
        assertTrue(task.finished);

        com.google.firebase.messaging.FirebaseMessaging messaging = new com.google.firebase.messaging.FirebaseMessaging();
        // Kind 22 starts syncing only once auto-init is enabled.
        new DispatchRunnable(22, messaging).run();
        assertFalse(messaging.syncStarted);
        messaging.autoInitEnabled = true;
        new DispatchRunnable(22, messaging).run();
        assertTrue(messaging.syncStarted);
    }

    @Test
    public void appRunnablesReachTheirTargets() {
        List<String> ran = new ArrayList<>();
        Container container = new Container();
        container.content = new RecentChat(() -> ran.add("chat"));
        // Kind 26 runs the callback of the recent chat held as the container's content.
        new DispatchRunnable(26, container).run();
        assertEquals(List.of("chat"), ran);

        state.PairHolder pair = new state.PairHolder();
        pair.first = "a";
        pair.second = "b";
        // Kind 7 clears the pair's first value.
        new DispatchRunnable(7, pair).run();
        assertNull(pair.first);

        // Kind 21 runs the scheduled task's runnable. Its entry lands at index 1 because "chat" is
        // already at index 0.
        new DispatchRunnable(21, new tasks.ScheduledTask(() -> ran.add("scheduled"))).run();
        assertEquals("scheduled", ran.get(1));

        com.google.mlkit.common.sdkinternal.i_2 model = new com.google.mlkit.common.sdkinternal.i_2();
        // Kind 25 releases the model and kind 6 cancels the future.
        new DispatchRunnable(25, model).run();
        assertTrue(model.released);

        app.owner.CancellableFuture owner = new app.owner.CancellableFuture();
        new DispatchRunnable(6, owner).run();
        assertTrue(owner.cancelled);

        // Kinds 12 and 13 throw NullPointerException when given fragment effect objects that have
        // not been set up.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(12, new androidx.fragment.app.SpecialEffectsOperation()).run());
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(13, new androidx.fragment.app.TransitionEffect()).run());
    }

    @Test
    public void mediaPeriodReleasesQueuesAndExtractor() {
        media.MediaPeriod period = new media.MediaPeriod();
        media.SampleQueue queue = new media.SampleQueue();
        List<Object> released = new ArrayList<>();
        // The DRM session records what it is released with, so the order of releases can be
        // checked.
        queue.drmSession = released::add;
        queue.eventDispatcher = "dispatcher";
        period.sampleQueues = new media.SampleQueue[] {queue};
        period.extractorHolder.resource = (extract.Extractor) () -> released.add("extractor");

        // Kind 19 first releases each sample queue. That passes the queue's event dispatcher to
        // its DRM session, clears the session and resets the queue once. It then releases the
        // extractor and empties its holder.
        new DispatchRunnable(19, period).run();
        assertEquals(List.of("dispatcher", "extractor"), released);
        assertNull(queue.drmSession);
        assertNull(period.extractorHolder.resource);
        assertEquals(1, queue.resets);
    }
}
