/*
 * Packs many unrelated deferred actions into one Runnable: run() switches on kind and casts target
 * to the type that case needs. Most cases act inline. The LiveData, table-invalidation,
 * SharedPreferences and SequentialExecutor cases go to helper methods, and
 * refreshInvalidatedTables calls readInvalidatedTableIds inside a transaction. Some cases keep
 * state on the target between runs, such as the executor's workerState and the auto scroller's
 * ramp times. The auto scroller case reposts this same instance to run again on the next animation
 * frame.
 */
package androidx.activity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.DropDownListView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import actions.PendingAction;

import app.camera.OperationQueue;
import app.detection.LogUtil;
import app.messages.MessageController;

import audio.AudioChunk;
import audio.AudioRecorder;

import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;

import chats.RecentChat;

import kotlin.collections.EmptySet;

import com.google.firebase.messaging.FirebaseMessaging;

import compat.ViewCompat;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import db.SimpleQuery;
import db.SqlDatabase;
import db.SqlStatement;

import drag.DragHelper;

import drm.DrmSession;

import executor.HandlerTask;
import executor.SequentialExecutor;

import extract.Extractor;

import graphics.ContainerDrawable;

import holders.Container;
import holders.Holder;

import invalidation.InvalidationTracker;
import invalidation.TableObserver;

import iteration.EntryIterator;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import media.MediaPeriod;
import media.SampleQueue;

import messaging.IntentTask;

import results.WorkResult;

import rpc.Completer;

import scrolling.AutoScroller;
import scrolling.ListScrolling;
import scrolling.ScrollRamp;

import state.PairHolder;

import tasks.ScheduledTask;

import app.owner.CancellableFuture;

import ui.ViewSwapper;

/**
 * Runs one of many unrelated actions chosen by kind. The target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException when run.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the action in run(): cases 0 to 28 each have a branch, and any other value runs the
     * audio-recording loop in the default branch.
     */
    public final int kind;
    /**
     * Object the chosen action works on; it is cast without a check, so its type must match what
     * kind expects.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes the value in pendingData and puts LiveData.NOT_SET back while holding dataLock's monitor.
     * The taken value goes to setValue after the lock is released, so setValue never runs under that
     * lock.
     */
    private void postPendingValue() {
        LiveData data = (LiveData) this.target;
        Object pending;
        synchronized (data.dataLock) {
            pending = data.pendingData;
            data.pendingData = LiveData.NOT_SET;
        }
        data.setValue(pending);
    }

    // Collects the invalidated tables under the read lock and notifies the observers.
    private void refreshInvalidatedTables() {
        InvalidationTracker tracker = (InvalidationTracker) this.target;
        // The read lock is held across the checks and the read, and the finally block releases it
        // on every path, including the early return.
        Lock lock = tracker.database.readWriteLock.readLock();
        Intrinsics.checkNotNullExpressionValue(lock, "readWriteLock.readLock()");
        lock.lock();
        Set tables;
        try {
            // Goes on only when the tracker initialises, a refresh is pending and no transaction
            // is open on the writable database. compareAndSet clears the pending flag atomically,
            // so only one run takes it; in every other case the method returns without notifying.
            if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false)
                    && !tracker.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                SqlDatabase database = tracker.database.getOpenHelper().getWritableDatabase();
                // The log is read and cleared in a non-exclusive transaction, which is marked
                // successful only if readInvalidatedTableIds returns without throwing.
                database.beginTransactionNonExclusive();
                try {
                    tables = readInvalidatedTableIds();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else {
                return;
            }
        } catch (IllegalStateException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            tables = EmptySet.INSTANCE;
        } catch (SQLiteException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            tables = EmptySet.INSTANCE;
        } finally {
            lock.unlock();
            tracker.getClass();
        }
        // Observers are notified after the read lock is released, and the loop holds the observers
        // monitor while iterating.
        if (!tables.isEmpty()) {
            synchronized (tracker.observers) {
                EntryIterator iterator = (EntryIterator) tracker.observers.iterator();
                while (iterator.hasNext()) {
                    ((TableObserver) ((Map.Entry) iterator.next()).getValue()).notifyTables(tables);
                }
            }
        }
    }

    // Stores the queued items joined by the separator.
    private void storeQueue() {
        OperationQueue queue = (OperationQueue) this.target;
        // The deque's monitor is held for the whole build and commit.
        synchronized ((ArrayDeque) queue.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) queue.source).edit();
            String key = (String) queue.listener;
            StringBuilder builder = new StringBuilder();
            // Each item is followed by the separator, so the result ends with one. Items a and b
            // with separator ',' are stored as 'a,b,', and an empty queue stores an empty string.
            for (String item : (ArrayDeque<String>) queue.queue) {
                builder.append(item);
                builder.append((String) queue.tasks);
            }
            // commit writes synchronously, and its boolean result is ignored.
            editor.putString(key, builder.toString()).commit();
        }
    }

    /**
     * Collects the first column of every log row flagged invalidated = 1, then runs the tracker's
     * cleanup statement if at least one id was found. The cursor is closed on success and on
     * failure; an exception thrown while reading goes to closeFinally and is then rethrown.
     * refreshInvalidatedTables calls this inside a transaction, so the read and the cleanup commit
     * together.
     */
    public final SetBuilder readInvalidatedTableIds() {
        InvalidationTracker tracker = (InvalidationTracker) this.target;
        SetBuilder tableIds = new SetBuilder();
        Cursor cursor = tracker.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        SetsKt.build(tableIds);
        if (!tableIds.isEmpty()) {
            // An empty result skips this block, so the statement may be null then; otherwise a
            // null cleanupStatement throws IllegalStateException.
            if (tracker.cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.");
            }
            SqlStatement statement = tracker.cleanupStatement;
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            statement.executeUpdateDelete();
        }
        return tableIds;
    }

    // Runs the queued tasks on the current thread until the queue is empty.
    public final void drainQueue() {
        SequentialExecutor executor = (SequentialExecutor) this.target;
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable task;
                synchronized (executor.queue) {
                    // On the first pass, a workerState of 4 (the value this method sets while
                    // draining) means a drain has already started, so this call returns; otherwise
                    // the call takes the worker by setting 4 and counting the run.
                    if (!started) {
                        if (executor.workerState == 4) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.workerState = 4;
                        started = true;
                    }
                    // When poll finds the queue empty, the state goes back to 1 while the same
                    // lock is held.
                    task = (Runnable) executor.queue.poll();
                    if (task == null) {
                        executor.workerState = 1;
                        return;
                    }
                }
                // Thread.interrupted clears the flag before each task, so one task's interrupt
                // does not reach the next; if any interrupt was seen, the finally block sets it on
                // the thread again.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    LogUtil.logError("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    ComponentActivity.callSuperOnBackPressed((ComponentActivity) this.target);
                } catch (IllegalStateException e) {
                    // Only an IllegalStateException with exactly this message is swallowed; any
                    // other is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                return;
            case 1: {
                ContainerDrawable drawable = (ContainerDrawable) this.target;
                drawable.animate(true);
                drawable.invalidateSelf();
                return;
            }
            case 2: {
                DropDownListView view = (DropDownListView) this.target;
                view.resolveHoverRunnable = null;
                view.drawableStateChanged();
                return;
            }
            case 3: {
                // Shows the overflow menu only when both the menu view and its presenter exist;
                // otherwise nothing happens.
                ActionMenuView menuView = ((Toolbar) this.target).menuView;
                if (menuView != null) {
                    androidx.appcompat.widget.ActionMenuPresenter presenter = menuView.presenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
            case 4: {
                Holder holder = (Holder) this.target;
                // getAndSet(null) clears the task's runnable atomically, and callbacks are removed
                // only if one was still set, so a second run does nothing.
                if (((HandlerTask) holder.value).runnableRef.getAndSet(null) != null) {
                    ((Handler) holder.handler).removeCallbacks((HandlerTask) holder.value);
                }
                return;
            }
            case 5:
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SequentialExecutor) this.target).queue) {
                        ((SequentialExecutor) this.target).workerState = 1;
                    }
                    throw error;
                }
            case 6:
                ((CancellableFuture) this.target).cancel(true);
                return;
            case 7: {
                PairHolder holder = (PairHolder) this.target;
                holder.second = null;
                holder.first = null;
                return;
            }
            case 8: {
                AutoScroller scroller = (AutoScroller) this.target;
                if (scroller.animating) {
                    // needsReset restarts the ramp: start and delta times become now, and stopTime
                    // -1 means no stop has been asked for yet.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        ScrollRamp ramp = scroller.ramp;
                        ramp.getClass();
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = now;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = now;
                        ramp.stopValue = 0.5f;
                    }
                    ScrollRamp ramp = scroller.ramp;
                    // The ramp counts as finished only after a stop time has been set and the
                    // ramp-down duration has also passed beyond it.
                    boolean finished = ramp.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration;
                    if (!finished && scroller.shouldAnimate()) {
                        // The first time scrolling goes ahead, one ACTION_CANCEL is sent to the
                        // target view, and needsCancel is then cleared so it is not sent again.
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false;
                            long eventTime = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            scroller.target.onTouchEvent(event);
                            event.recycle();
                        }
                        // A deltaTime of 0 means the ramp was never started; the reset above sets
                        // it to the current time.
                        if (ramp.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.valueAt(now);
                        long elapsed = now - ramp.deltaTime;
                        ramp.deltaTime = now;
                        // Distance is elapsed ms × (4v − 4v²) × velocity, where v is the ramp
                        // value. The factor is 1 at v 0.5 and 0 at v 0 or 1. For example, 16 ms, v
                        // 0.5 and velocity 2 give 16 × 1 × 2 = 32 pixels, and the cast to int
                        // drops any fraction.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.velocity);
                        ListScrolling.scrollListBy(scroller.listTarget, delta);
                        View target = scroller.target;
                        // Posts this same runnable for the next animation frame. Scrolling
                        // continues until the ramp finishes or shouldAnimate returns false, and
                        // either one clears animating.
                        ViewCompat.postOnAnimation(target, this);
                    } else {
                        scroller.animating = false;
                    }
                }
                return;
            }
            case 9:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 10: {
                DrawerLayout.ViewDragCallback callback = (DrawerLayout.ViewDragCallback) this.target;
                int edgeSize = callback.dragger.edgeSize;
                boolean leftEdge = callback.absGravity == Gravity.LEFT;
                DrawerLayout drawerLayout = callback.drawerLayout;
                View drawer;
                int left;
                // Target left edge for the peek. For a left drawer it is edgeSize minus the drawer
                // width, so only edgeSize pixels show: a 300 px drawer with edgeSize 20 gives
                // -280. For a right drawer it is edgeSize pixels in from the layout's right side.
                if (leftEdge) {
                    drawer = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
                    left = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // Moves the drawer only if it is not already further out than that position and
                // getDrawerLockMode returns 0 for it.
                if (drawer != null && (leftEdge && drawer.getLeft() < left || !leftEdge && drawer.getLeft() > left)
                        && drawerLayout.getDrawerLockMode(drawer) == 0) {
                    DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                    callback.dragger.smoothSlideViewTo(drawer, left, drawer.getTop());
                    layoutParams.isPeeking = true;
                    drawerLayout.invalidate();
                    // The drawer at the opposite gravity is passed to closeDrawer.
                    int otherGravity = callback.absGravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
                    DrawerLayout layout = callback.drawerLayout;
                    View otherDrawer = layout.findDrawerWithGravity(otherGravity);
                    if (otherDrawer != null) {
                        layout.closeDrawer(otherDrawer);
                    }
                    // childrenCanceledTouch ensures the cancel event reaches the children only once.
                    if (!drawerLayout.childrenCanceledTouch) {
                        long eventTime = SystemClock.uptimeMillis();
                        // One ACTION_CANCEL event at 0,0 is sent to every child, then recycled.
                        MotionEvent event = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(event);
                        }
                        event.recycle();
                        drawerLayout.childrenCanceledTouch = true;
                    }
                }
                return;
            }
            case 11:
                ((PendingAction) this.target).getClass();
                return;
            case 12:
                ((androidx.fragment.app.SpecialEffectsOperation) this.target).complete();
                throw null;
            case 13:
                ((androidx.fragment.app.TransitionEffect) this.target).getClass();
                throw null;
            case 14: {
                // Hides the views from the last index down to the first; a null list does nothing.
                ArrayList views = (ArrayList) this.target;
                if (views != null) {
                    int size = views.size();
                    while (--size >= 0) {
                        ((View) views.get(size)).setVisibility(View.INVISIBLE);
                    }
                }
                return;
            }
            case 15:
                postPendingValue();
                return;
            case 16:
                refreshInvalidatedTables();
                return;
            case 17: {
                ViewPager pager = (ViewPager) this.target;
                pager.setScrollState(0);
                pager.populate();
                return;
            }
            case 18: {
                Worker worker = (Worker) this.target;
                // Any Throwable from doWork, Errors included, goes to future.setException instead of
                // escaping run.
                try {
                    WorkResult result = worker.doWork();
                    worker.future.set(result);
                } catch (Throwable e) {
                    worker.future.setException(e);
                }
                return;
            }
            case 19: {
                MediaPeriod period = (MediaPeriod) this.target;
                // Each sample queue is reset, and its DRM session, if it has one, is released and
                // cleared together with its format.
                for (SampleQueue queue : period.sampleQueues) {
                    queue.reset(true);
                    DrmSession session = queue.drmSession;
                    if (session != null) {
                        session.release(queue.eventDispatcher);
                        queue.drmSession = null;
                        queue.format = null;
                    }
                }
                // The extractor, if present, is released and its reference cleared; the holder's
                // value is cleared either way.
                Holder holder = period.extractorHolder;
                Extractor extractor = (Extractor) holder.resource;
                if (extractor != null) {
                    extractor.release();
                    holder.resource = null;
                }
                holder.value = null;
                return;
            }
            case 20:
                // 'No response' is logged only when trySetException returns true.
                if (((Completer) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
            case 21:
                ((ScheduledTask) this.target).execute();
                return;
            case 22: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                // A sync is started only when auto-init is enabled.
                if (messaging.isAutoInitEnabled()) {
                    messaging.startSyncIfNecessary();
                }
                return;
            }
            case 23:
                storeQueue();
                return;
            case 24: {
                IntentTask task = (IntentTask) this.target;
                String action = task.intent.getAction();
                // The capacity adds 61, the length of the fixed text, to the action's length, so
                // the builder does not need to grow. String.valueOf makes a null action count as
                // 'null'.
                StringBuilder message = new StringBuilder(String.valueOf(action).length() + 61);
                message.append("Service took too long to process intent: ");
                message.append(action);
                message.append(" App may get closed.");
                Log.w("FirebaseMessaging", message.toString());
                task.finish();
                return;
            }
            case 25:
                ((com.google.mlkit.common.sdkinternal.i_2) this.target).zzb();
                return;
            case 26:
                ((RecentChat) ((Container) this.target).content).action.run();
                return;
            case 27: {
                ViewSwapper swapper = (ViewSwapper) this.target;
                // Crossfades over 120 ms: the outgoing view fades to 0. The incoming view has its
                // listener cleared, is made visible at alpha 0 if it was not visible, and then
                // fades to 1.
                swapper.outgoingView.animate().setDuration(120L).alpha(0.0f);
                swapper.incomingView.animate().setListener(null).start();
                if (swapper.incomingView.getVisibility() != View.VISIBLE) {
                    swapper.incomingView.setVisibility(View.VISIBLE);
                    swapper.incomingView.setAlpha(0.0f);
                }
                swapper.incomingView.animate().setDuration(120L).alpha(1.0f).start();
                return;
            }
            case 28: {
                MessageController controller = (MessageController) this.target;
                if (controller.current != null) {
                    controller.listener.getClass();
                }
                return;
            }
            default: {
                AudioRecorder recorder = (AudioRecorder) this.target;
                boolean finished = false;
                // Reads chunks until finished is set; stopping is driven by recorder.recording
                // turning false.
                while (!finished) {
                    // Once recording is off and the AudioRecord is not yet stopped, it is stopped.
                    // A failing stop sets finished, and a resultCode of 0 leaves the loop at once
                    // without reading another chunk.
                    if (!recorder.recording && recorder.audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                        try {
                            recorder.audioRecord.stop();
                        } catch (Exception e) {
                            finished = true;
                        }
                        if (recorder.resultCode == 0) {
                            break;
                        }
                    }
                    AudioChunk chunk;
                    // A chunk is taken from the pool when one is there; otherwise a new one is
                    // made.
                    if (recorder.chunkPool.isEmpty()) {
                        chunk = new AudioChunk();
                    } else {
                        chunk = (AudioChunk) recorder.chunkPool.poll();
                    }
                    chunk.offset = 0;
                    chunk.count = 10;
                    int index = 0;
                    // Fills up to 10 slots of 2048 elements each, with slot i starting at offset i
                    // × 2048, and records each read size and the nanoTime taken just before the
                    // read. A read of 0 or less ends the filling and count becomes the number of
                    // slots filled: if slots 0 to 2 succeed and the fourth read returns 0, count
                    // is 3. The chunk is also marked ended if recording has stopped.
                    while (index < 10) {
                        long nanoTime = System.nanoTime();
                        int read = recorder.audioRecord.read(chunk.data, index * 2048, 2048);
                        if (read > 0) {
                            chunk.timestamps[index] = nanoTime;
                            chunk.sizes[index] = read;
                            index++;
                            continue;
                        }
                        chunk.count = index;
                        if (!recorder.recording) {
                            chunk.ended = true;
                        }
                        break;
                    }
                    if (chunk.count < 0 && !chunk.ended) {
                        if (!recorder.recording) {
                            finished = true;
                            continue;
                        }
                        try {
                            recorder.chunkPool.put(chunk);
                        } catch (Exception e) {
                        }
                    } else {
                        // Once recording is off, a chunk with fewer than 10 slots is the last one;
                        // each chunk that reaches this branch goes to the handler as message 3.
                        if (!recorder.recording && chunk.count < 10) {
                            finished = true;
                        }
                        recorder.handler.sendMessage(recorder.handler.obtainMessage(3, chunk));
                    }
                }
                // The AudioRecord is released after the loop, with any failure logged, and message
                // 1 then sends resultCode to the handler.
                try {
                    recorder.audioRecord.release();
                } catch (Exception e) {
                    org.thunderdog.challegram.Log.e(32768, "Error", e, new Object[0]);
                }
                recorder.handler.sendMessage(recorder.handler.obtainMessage(1, recorder.resultCode, 0));
                return;
            }
        }
    }
}
