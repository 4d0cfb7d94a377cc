/*
 * Gathers unrelated static helpers that keep no state between calls: blocking waits on a Task from
 * a worker thread, lookup tables for emoji with two skin tones, ARGB color arithmetic, component
 * specs that carry a library name and version, and broadcast delivery through the package manager.
 * The two await methods check the calling thread and the task, register one Waiter on the task and
 * block on its latch, and both finish through getTaskResult, which turns the task's outcome into a
 * return value or an exception. applyBadgeCount calls sendToReceivers, which calls queryReceivers
 * and sends one copy of the intent to each match. setColorAlpha works out a new alpha and hands it
 * to combineAlphaRgb. The class has no fields, so the order in which its methods are called never
 * matters.
 */
package app.color;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;

import app.badge.ResolveException;
import app.builders.ComponentBuilder;
import app.common.ConstantFactory;
import registry.ComponentSpec;
import components.DependencySpec;
import app.concurrent.TaskExecutor;
import app.inject.VersionExtractor;
import app.tasks.ListenerWrapper;
import app.tasks.Task;
import app.tasks.TaskExecutors;
import app.tasks.Waiter;
import app.util.MathUtils;
import kotlin.jvm.internal.Intrinsics;
import app.version.LibraryVersion;
import app.version.VersionFactory;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Declared abstract and given only static members, so callers reach everything through the class
 * name and never need an instance.
 */
public abstract class CompatUtils {

    // Blocks the calling (non-main) thread until the task finishes.
    public static Object awaitTask(Task task) throws InterruptedException, ExecutionException {
        // Looper.myLooper() returns the calling thread's own looper, or null if it has none, so it
        // matches the main looper only on the main thread.
        boolean onMainThread = false;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            onMainThread = true;
        }
        // The thread check comes before the null check, so a null task passed on the main thread
        // produces IllegalStateException, not NullPointerException.
        if (onMainThread) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        if (task != null) {
            // A task that has already finished skips the waiter, and its result or failure comes
            // straight from getTaskResult without blocking.
            if (task.isComplete()) {
                return getTaskResult(task);
            }
            // Each call builds its own Waiter, so several threads waiting on the same task each
            // block on a separate latch.
            Waiter waiter = new Waiter();
            // All three registrations below use this one executor, so any dispatch of the waiter
            // goes through TaskExecutors.MAIN_THREAD.
            TaskExecutor taskExecutor = TaskExecutors.MAIN_THREAD;
            // The same waiter object serves as both the success and the failure listener, so it is
            // reached whichever way the task ends.
            task.addOnSuccessListener(taskExecutor, waiter);
            task.addOnFailureListener(taskExecutor, waiter);
            // A third registration wraps the same executor and waiter in a ListenerWrapper and
            // puts it straight onto the task's queue, not through an add-listener method.
            ListenerWrapper listenerWrapper = new ListenerWrapper(taskExecutor, waiter);
            task.queue.enqueue(listenerWrapper);
            // flush runs after all three registrations and before the blocking call. Code placed
            // after await would not run until the latch is released.
            task.flush();
            // waiter.latch is cast to CountDownLatch here, so a latch of any other type would fail
            // with ClassCastException before any wait.
            CountDownLatch countDownLatch = (CountDownLatch) waiter.latch;
            // await has no time limit, so this thread stays blocked until the latch reaches zero.
            // An interrupt while waiting comes back to the caller as InterruptedException.
            countDownLatch.await();
            // Once the latch is released, the task's outcome is read the same way as in the
            // shortcut above, so both paths return or throw alike.
            return getTaskResult(task);
        }
        // Reached only off the main thread, because a call on the main thread has already thrown.
        throw new NullPointerException("Task must not be null");
    }

    /**
     * Works like awaitTask but blocks for at most timeout in timeUnit. The checks run in a fixed
     * order: main thread, null task, null unit, already complete. A null timeUnit is therefore
     * rejected even when the task has already finished, and a main-thread call fails first even if
     * both arguments are null.
     */
    public static Object awaitTaskTimeout(Task task, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        boolean onMainThread = false;
        if (Looper.getMainLooper() == Looper.myLooper()) {
            onMainThread = true;
        }
        if (onMainThread) {
            throw new IllegalStateException("Must not be called on the main application thread");
        } else if (task == null) {
            throw new NullPointerException("Task must not be null");
        } else if (timeUnit == null) {
            throw new NullPointerException("TimeUnit must not be null");
        } else if (task.isComplete()) {
            return getTaskResult(task);
        } else {
            // From here the registration matches awaitTask step for step: one waiter as success
            // and failure listener on the main-thread executor, one wrapper on the queue, then
            // flush.
            Waiter waiter = new Waiter();
            TaskExecutor taskExecutor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(taskExecutor, waiter);
            task.addOnFailureListener(taskExecutor, waiter);
            ListenerWrapper listenerWrapper = new ListenerWrapper(taskExecutor, waiter);
            task.queue.enqueue(listenerWrapper);
            task.flush();
            // timeout is counted in timeUnit. A zero or negative timeout does not wait at all and
            // ends in TimeoutException unless the latch was already released.
            if (((CountDownLatch) waiter.latch).await(timeout, timeUnit)) {
                // await returned true, so the latch was released within the limit and the task has
                // an outcome to report.
                return getTaskResult(task);
            }
            // await returned false because the time ran out. The caller gets TimeoutException, and
            // the task's own result is never read on this path.
            throw new TimeoutException("Timed out waiting for Task");
        }
    }

    /**
     * Converts a task's outcome into a return value or an exception, checking success before
     * cancellation. A successful task therefore never reports cancellation, even if its canceled
     * field is set. Both await methods call it only after seeing the task complete.
     */
    public static Object getTaskResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // canceled is read as a field, not through a method, and only after isSuccessful has
        // returned false.
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        // Any other outcome is treated as failure. The task's exception becomes the cause of the
        // ExecutionException, so callers recover it with getCause().
        throw new ExecutionException(task.getException());
    }

    /**
     * Runs callable on executor and returns a Task that stands for its outcome. Only executor is
     * checked for null here; callable is passed on as given.
     */
    public static Task submitTask(Executor executor, final Callable callable) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        // The task is created before execute so that the runnable can hold the same instance the
        // caller gets back.
        Task task = new Task();
        // The runnable receives the task, the callable and the number 25. When the callable runs
        // depends on the executor: a direct executor runs it before execute returns, and a thread
        // pool runs it later.
        executor.execute(new androidx.appcompat.widget.CallableTaskRunnable(task, callable, 25));
        // The task is returned as soon as execute returns, so with an asynchronous executor it may
        // still be incomplete; awaitTask or awaitTaskTimeout can block on it from a worker thread.
        return task;
    }

    /**
     * Wraps a value that is already known in a new Task, without any executor or callable.
     */
    public static Task createCompletedTask(Object result) {
        // The result is set before the task is handed out, so awaitTask and awaitTaskTimeout take
        // their isComplete shortcut and return result without blocking.
        Task task = new Task();
        // setResult happens before the task is returned, so no caller can see this task before its
        // result is set.
        task.setResult(result);
        return task;
    }

    // Returns the couple emoji with the two skin tone modifiers applied, or null if there is no such variant.
    public static final String emojiWithSkinTones(String emoji, char tone1, char tone2) {
        // A null emoji fails this check before the switch is reached, so callers get an exception,
        // not a null return.
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        // result stays null unless a matching case assigns it, and that null is what the method
        // returns when there is no variant.
        String result = null;
        // When tone1 equals tone2, only tone1 is read, and only the seven multi-code-point keys in
        // this switch are recognised. The six single-code-point keys that appear only in the else
        // branch return null for two equal chars.
        if (tone1 == tone2) {
            // A String switch compares the whole string with equals, so the key must match
            // exactly. Any extra char before, inside or after the key misses every case and ends
            // in default.
            switch (emoji) {
                case "\ud83d\udc68\u200d\u2764\u200d\ud83d\udc68":
                    if (tone1 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        // A break inside an if leaves the whole switch, not just the if, so the
                        // first matching tone ends the search.
                        break;
                    }
                    if (tone1 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                    }
                    // This break is also taken when none of the five tones matched, and that path
                    // returns null.
                    break;
                case "\ud83d\udc69\u200d\u2764\u200d\ud83d\udc68":
                    if (tone1 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                    }
                    break;
                // Built the same way, with both inserted pairs using tone1, since tone2 is equal
                // to it and is never read in this branch.
                case "\ud83d\udc69\u200d\u2764\u200d\ud83d\udc69":
                    if (tone1 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc69\ud83c\udfff";
                    }
                    break;
                // This key has more chars between its two ends, but the result still puts the tone
                // pair only after the first two chars and at the very end, leaving the middle
                // unchanged.
                case "\ud83d\udc69\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68":
                    if (tone1 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                    }
                    break;
                // Same insertion rule as the previous key: the middle section of the key is copied
                // unchanged, and only the two ends gain the tone pair.
                case "\ud83d\udc69\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69":
                    if (tone1 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udfff";
                    }
                    break;
                case "\ud83e\uddd1\u200d\ud83e\udd1d\u200d\ud83e\uddd1":
                    if (tone1 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udfff";
                    }
                    break;
                case "\ud83d\udc68\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68":
                    if (tone1 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                    }
                    break;
                // Any key not listed, with tone1 equal to tone2, ends here with result still null.
                default:
                    break;
            }
        } else {
            // In this branch each key lists every ordered pair of distinct chars, 20 in all; keys
            // whose list is shorter return null for the rest. Swapping tone1 and tone2 gives a
            // different string, because tone1 always goes after the first code point and tone2
            // after the last.
            switch (emoji) {
                case "\ud83d\udc68\u200d\u2764\u200d\ud83d\udc68":
                    // Pairs are listed grouped by tone1, then by tone2. Each of the 20 ordered
                    // pairs of the five chars appears exactly once, so the listing order never
                    // changes which string is returned.
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        // The last pair in the case has no break of its own; the break after it
                        // ends the switch whether or not it matched.
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                    }
                    break;
                case "\ud83d\udc69\u200d\u2764\u200d\ud83d\udc68":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc68\ud83c\udffe";
                    }
                    break;
                // Built the same way. Because both ends of this key share the same first two
                // chars, swapping tone1 and tone2 swaps only the two modifier chars in the result.
                case "\ud83d\udc69\u200d\u2764\u200d\ud83d\udc69":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc69\ud83c\udffe";
                    }
                    break;
                // The longer key follows the same rule: tone1's pair after the first two chars,
                // tone2's pair at the very end, and the chars in between copied unchanged.
                case "\ud83d\udc69\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                    }
                    break;
                // Same rule as the case above; only the last two chars of the key and result
                // differ from it.
                case "\ud83d\udc69\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc69\ud83c\udffe";
                    }
                    break;
                // For this and the other single-code-point keys, the result is a longer sequence
                // whose code points are not a copy of the key. tone1 still lands on the first part
                // and tone2 on the last.
                case "\ud83d\udc6b":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffe";
                    }
                    break;
                case "\ud83d\udc6c":
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc68\ud83c\udfff";
                    }
                    break;
                case "\ud83d\udc6d":
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc69\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83d\udc69\ud83c\udfff";
                    }
                    break;
                case "\ud83d\udc8f":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83e\uddd1\ud83c\udffe";
                    }
                    break;
                case "\ud83d\udc91":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\u2764\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\u2764\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\u2764\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\u2764\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\u2764\u200d\ud83e\uddd1\ud83c\udffe";
                    }
                    break;
                case "\ud83e\udd1d":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83e\udef1\ud83c\udffb\u200d\ud83e\udef2\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83e\udef1\ud83c\udffb\u200d\ud83e\udef2\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83e\udef1\ud83c\udffb\u200d\ud83e\udef2\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83e\udef1\ud83c\udffb\u200d\ud83e\udef2\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83e\udef1\ud83c\udffc\u200d\ud83e\udef2\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83e\udef1\ud83c\udffc\u200d\ud83e\udef2\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83e\udef1\ud83c\udffc\u200d\ud83e\udef2\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83e\udef1\ud83c\udffc\u200d\ud83e\udef2\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83e\udef1\ud83c\udffd\u200d\ud83e\udef2\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83e\udef1\ud83c\udffd\u200d\ud83e\udef2\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83e\udef1\ud83c\udffd\u200d\ud83e\udef2\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83e\udef1\ud83c\udffd\u200d\ud83e\udef2\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83e\udef1\ud83c\udffe\u200d\ud83e\udef2\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83e\udef1\ud83c\udffe\u200d\ud83e\udef2\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83e\udef1\ud83c\udffe\u200d\ud83e\udef2\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83e\udef1\ud83c\udffe\u200d\ud83e\udef2\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83e\udef1\ud83c\udfff\u200d\ud83e\udef2\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83e\udef1\ud83c\udfff\u200d\ud83e\udef2\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83e\udef1\ud83c\udfff\u200d\ud83e\udef2\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83e\udef1\ud83c\udfff\u200d\ud83e\udef2\ud83c\udffe";
                    }
                    break;
                case "\ud83e\uddd1\u200d\ud83e\udd1d\u200d\ud83e\uddd1":
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udfff\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffb\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffc\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffd\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83e\uddd1\ud83c\udffe\u200d\ud83e\udd1d\u200d\ud83e\uddd1\ud83c\udfff";
                    }
                    break;
                // Same rule as the first case in this branch, applied to this longer key; its
                // equal-tone variants are in the first switch.
                case "\ud83d\udc68\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68":
                    if (tone1 == '\udffb' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffb' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffb\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffc' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffc\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                        break;
                    }
                    if (tone1 == '\udffd' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffd\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udffe' && tone2 == '\udfff') {
                        result = "\ud83d\udc68\ud83c\udffe\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udfff";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffb') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffb";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffc') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffc";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffd') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffd";
                        break;
                    }
                    if (tone1 == '\udfff' && tone2 == '\udffe') {
                        result = "\ud83d\udc68\ud83c\udfff\u200d\u2764\u200d\ud83d\udc8b\u200d\ud83d\udc68\ud83c\udffe";
                    }
                    break;
                // An unlisted key with two different tones ends here, and the method returns null.
                default:
                    break;
            }
        }
        // Either one of the string literals above or null; callers must check for null before
        // using the result.
        return result;
    }

    // Composites color2 over color1 using color2's alpha.
    public static final int blendColors(int color1, int color2) {
        // fraction is color2's alpha as a fraction of 255; for example, 0x80 gives 128 / 255 ≈
        // 0.502.
        float fraction = ((float) Color.alpha(color2)) / 255.0f;
        // opaque starts true, so a color2 whose alpha is exactly 255 never takes the blending
        // path.
        boolean opaque = true;
        // An alpha of 0 in color2 skips everything and returns color1 exactly as it came in, alpha
        // byte included.
        if (fraction != 0.0f) {
            // fraction is exactly 1.0f only for alpha 255, because 255 / 255.0f has no rounding
            // error.
            if (fraction != 1.0f) {
                opaque = false;
            }
            if (!opaque) {
                int r1 = Color.red(color1);
                int g1 = Color.green(color1);
                int b1 = Color.blue(color1);
                int r2 = Color.red(color2);
                int g2 = Color.green(color2);
                int b2 = Color.blue(color2);
                // When the RGB channels already match, the blend is skipped. This avoids the
                // separate truncations: with c = 100 and fraction ≈ 0.502, 50.2 truncates to 50
                // and 49.8 to 49, giving 99, not 100.
                if (r1 == r2 && g1 == g2 && b1 == b2) {
                    // Returned fully opaque through Color.rgb, so color1's alpha is dropped even
                    // though its RGB channels are kept.
                    return Color.rgb(r1, g1, b1);
                }
                // Each channel is c2 * fraction + c1 * (1 - fraction), with the two products
                // truncated separately before adding, so the sum can come out one below the exact
                // blend. Color.rgb makes the result fully opaque. For example, color1 0xFF646464
                // and color2 0x33C8C8C8 give fraction = 51 / 255 = 0.2, and each channel is 200 *
                // 0.2 + 100 * 0.8 = 40 + 80 = 120, so the result is 0xFF787878.
                float remainder = 1.0f - fraction;
                // Each product is cast to int on its own before the two are added, and that is
                // where the possible one-unit shortfall comes from.
                return Color.rgb((int) (((float) r2) * fraction) + (int) (((float) r1) * remainder),
                        (int) (((float) g2) * fraction) + (int) (((float) g1) * remainder),
                        (int) (((float) b2) * fraction) + (int) (((float) b1) * remainder));
            }
            // A fully opaque color2 replaces color1 completely, and its own alpha of 255 is kept.
            color1 = color2;
        }
        // Holds color1 for a transparent color2 and color2 for an opaque one.
        return color1;
    }

    /**
     * Builds a LibraryVersion component whose version is not fixed when the spec is built, but
     * comes from the factory that receives libraryName and contextProvider.
     */
    public static ComponentSpec buildContextComponent(final String libraryName, final VersionExtractor contextProvider) {
        // The builder is typed to LibraryVersion, so the built spec describes that class.
        ComponentBuilder builder = ComponentSpec.builder(LibraryVersion.class);
        // type is set to 1, the same value buildComponent uses.
        builder.type = 1;
        // Context is declared through DependencySpec.required, which buildComponent does not do;
        // that is the only dependency this spec lists.
        builder.add(DependencySpec.required(Context.class));
        // Both method arguments go into the factory as they are, together with the number 0.
        // Nothing reads contextProvider while the spec is being built.
        builder.factory = new VersionFactory(0, contextProvider, libraryName);
        return builder.build();
    }

    /**
     * Builds a LibraryVersion component whose name and version are known now, with no dependencies
     * declared.
     */
    public static ComponentSpec buildComponent(final String libraryName, final String version) {
        // The LibraryVersion instance is created at call time, and the factory below holds this
        // one object.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentBuilder builder = ComponentSpec.builder(LibraryVersion.class);
        builder.type = 1;
        // ConstantFactory is given the number 1 and the prepared instance, unlike the 0 and
        // provider handed to VersionFactory above.
        builder.factory = new ConstantFactory(1, libraryVersion);
        return builder.build();
    }

    /**
     * Moves each ARGB channel from color1 toward color2 by v through MathUtils.interpolate. v is
     * clamped by early returns rather than by arithmetic: 0 or below gives color1, and 1 or above
     * gives color2.
     */
    public static final int interpolateColor(float v, int color1, int color2) {
        // The double negation reduces to Float.isNaN(v), so only NaN is rejected. Positive and
        // negative infinity pass and are caught by the range checks below.
        if (!(!Float.isNaN(v))) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Equal colors are returned before any channel work, and so is any v at or below 0,
        // including negative infinity.
        if (color1 == color2 || v <= 0.0f) {
            return color1;
        }
        // Any v at or above 1, including positive infinity, gives color2 unchanged.
        if (v >= 1.0f) {
            return color2;
        }
        // Unlike blendColors, the alpha channel is interpolated here as well, so the result can be
        // translucent when either input is.
        return Color.argb(
                MathUtils.interpolate(v, Color.alpha(color1), Color.alpha(color2)),
                MathUtils.interpolate(v, Color.red(color1), Color.red(color2)),

                MathUtils.interpolate(v, Color.green(color1), Color.green(color2)),
                MathUtils.interpolate(v, Color.blue(color1), Color.blue(color2)));
    }

    /**
     * Returns a new array of the same length as matrix, holding the same values; a null matrix is
     * rejected before clone is called.
     */
    public static final float[] copyMatrix(float[] matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Cloning a float array copies every element, so writes to the returned array never reach
        // matrix, and writes to matrix never reach the copy.
        return matrix.clone();
    }

    // Parses RGB, RGBA, RRGGBB or RRGGBBAA hex (without '#') into an ARGB color.
    public static final int parseHexColor(String hex, boolean lenient) {
        String str2;
        // A null hex fails here, before the try block, so lenient does not apply to it.
        Intrinsics.checkNotNullParameter(hex, "hex");
        try {
            // Only lengths 3, 4, 6 and 8 are rewritten into a '#' form for Color.parseColor. Any
            // other length, including 0 or a string that starts with '#', skips every branch.
            int length = hex.length();
            // Each of the three digits is doubled, in RGB order, and the result is opaque: "1a3"
            // becomes "#11aa33".
            if (length == 3) {
                String substring10 = hex.substring(0, 1);
                // substring never returns null, so these checks always pass; they only add a step
                // before the string is assembled.
                Intrinsics.checkNotNullExpressionValue(substring10, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring11 = hex.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring11, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring12 = hex.substring(1, 2);
                Intrinsics.checkNotNullExpressionValue(substring12, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring13 = hex.substring(1, 2);
                Intrinsics.checkNotNullExpressionValue(substring13, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring14 = hex.substring(2, 3);
                Intrinsics.checkNotNullExpressionValue(substring14, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                str2 = hex.substring(2, 3);
                Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The doubled digits are joined in order, giving seven chars, the "#RRGGBB" form
                // Color.parseColor reads as an opaque color.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("#")
                        .append(substring10)
                        .append(substring11)
                        .append(substring12)
                        .append(substring13)
                        .append(substring14)
                        .append(str2);
                return Color.parseColor(stringBuilder.toString());
            }
            // The fourth digit is the alpha. It is doubled and moved to the front, then the RGB
            // digits are doubled: "1a3f" becomes "#ff11aa33".
            if (length == 4) {
                String substring3 = hex.substring(3, 4);
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring4 = hex.substring(3, 4);
                Intrinsics.checkNotNullExpressionValue(substring4, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring5 = hex.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring5, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring6 = hex.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring6, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring7 = hex.substring(1, 2);
                Intrinsics.checkNotNullExpressionValue(substring7, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring8 = hex.substring(1, 2);
                Intrinsics.checkNotNullExpressionValue(substring8, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring9 = hex.substring(2, 3);
                Intrinsics.checkNotNullExpressionValue(substring9, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                str2 = hex.substring(2, 3);
                Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                StringBuilder stringBuilder = new StringBuilder();
                // Nine chars in all, in the "#AARRGGBB" order Color.parseColor expects, so alpha
                // comes first even though it was last in the input.
                stringBuilder.append("#")
                        .append(substring3)
                        .append(substring4)
                        .append(substring5)
                        .append(substring6)
                        .append(substring7)
                        .append(substring8)
                        .append(substring9)
                        .append(str2);
                return Color.parseColor(stringBuilder.toString());
            }
            // Six digits already have the "#RRGGBB" layout once '#' is added, so the color is
            // opaque.
            if (length == 6) {
                return Color.parseColor("#".concat(hex));
            }
            // The last two digits are the alpha and move to the front: "11223380" becomes
            // "#80112233".
            if (length == 8) {
                String substring = hex.substring(6, 8);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring2 = hex.substring(0, 6);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("#")
                        .append(substring)
                        .append(substring2);
                return Color.parseColor(stringBuilder.toString());
            }
        } catch (IllegalArgumentException e) {
        }
        // Reached for an unsupported length or when Color.parseColor threw
        // IllegalArgumentException, for example on a non-hex digit; that exception is swallowed
        // above. With lenient false the caller gets a new IllegalArgumentException whose message is
        // the raw input.
        if (!lenient) {
            // Reached for unsupported lengths and for rejected digits alike, so the caller cannot
            // tell these two cases apart from the exception.
            throw new IllegalArgumentException(hex);
        }
        // With lenient true the raw string goes to Color.parseColor unchanged. Forms it accepts
        // itself, such as "#112233" or a color name, still parse, and anything else throws from
        // that call.
        return Color.parseColor(hex);
    }

    /**
     * Returns the broadcast receivers that match intent, and never null: a null answer from the
     * package manager becomes an empty list.
     */
    public static List<ResolveInfo> queryReceivers(final Context context, final Intent intent) {
        // The flags value 0 asks for no extra match options.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Collections.emptyList() cannot be modified, so callers that might add to the returned
        // list would get UnsupportedOperationException on this path.
        return receivers == null ? Collections.<ResolveInfo>emptyList() : receivers;
    }

    // On Android O and later the ShortcutBadger broadcast is tried first, falling back to the original intent.
    public static void applyBadgeCount(Context context, Intent intent) throws ResolveException {
        // success becomes true only when the badge broadcast reached at least one receiver; a
        // ResolveException leaves it false.
        boolean success = false;
        // Below Android O the badge attempt is skipped entirely, and only the caller's intent is
        // sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The action is changed on a copy, so the caller's intent keeps its own action for the
            // fallback below.
            Intent badgeIntent = new Intent(intent);
            badgeIntent.setAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE");
            try {
                sendToReceivers(context, badgeIntent);
                // Set only if sendToReceivers returned normally, meaning it found at least one
                // receiver and sent to each.
                success = true;
            } catch (ResolveException e) {
            }
        }
        // Once the badge broadcast has gone out, the original intent is not sent at all, so
        // receivers get one broadcast or the other, never both.
        if (success) {
            return;
        }
        // A ResolveException here is not caught, so the caller sees a failure only when both
        // attempts found no receiver, or on older versions when this one alone did.
        sendToReceivers(context, intent);
    }

    /**
     * Sends intent once for each matching receiver, with a separate copy each time, and throws
     * ResolveException when nothing matches.
     */
    public static void sendToReceivers(Context context, Intent intent) throws ResolveException {
        List<ResolveInfo> infos = queryReceivers(context, intent);
        // queryReceivers never returns null, so an empty list is the only no-match signal here.
        if (infos.size() == 0) {
            // The message includes intent.toString(), so it shows which intent, and in the badge
            // path which action, failed to resolve.
            throw new ResolveException("unable to resolve intent: " + intent.toString());
        }
        for (ResolveInfo info : infos) {
            // A fresh copy for each receiver keeps setPackage on one copy from affecting the next
            // copy or the caller's intent.
            Intent copy = new Intent(intent);
            // Null entries in the list are skipped without being counted, so the number of
            // broadcasts equals the number of non-null entries.
            if (info != null) {
                copy.setPackage(info.resolvePackageName);
                // Each copy carries the package set just above before it is broadcast.
                context.sendBroadcast(copy);
            }
        }
    }

    /**
     * Scales color's own alpha by maskAlpha through MathUtils.interpolate between 0 and that
     * alpha, and keeps the RGB bits unchanged.
     */
    public static final int setColorAlpha(float maskAlpha, int color) {
        // An exact comparison: only a maskAlpha of exactly 1.0f returns color untouched, and any
        // other value, even one very close to 1, goes through interpolation.
        if (!(maskAlpha == 1.0f)) {
            // The interpolated alpha replaces color's alpha byte through combineAlphaRgb, so only
            // the top eight bits of color can change.
            return combineAlphaRgb(MathUtils.interpolate(maskAlpha, 0, Color.alpha(color)), color);
        }
        // With maskAlpha of 1 the color is returned as given, alpha included.
        return color;
    }

    /**
     * Called by setColorAlpha to put a computed alpha on top of a color's RGB bits.
     */
    public static final int combineAlphaRgb(int alpha, int color) {
        // Only the low 8 bits of alpha survive the shift, and color's own alpha byte is dropped.
        // For example, alpha = 0x80 with color = 0xFF123456 gives 0x80123456. An alpha of 256
        // shifts out entirely to alpha 0, and -1 gives alpha 0xFF.
        return (alpha << 24) | (color & 0xffffff);
    }

    /**
     * Compares two references without failing on null: both null gives true, and one null gives
     * false when obj1 is the null one.
     */
    public static boolean equalObjects(final Object obj1, final Object obj2) {
        // Covers the same object and the case where both are null, before any equals call.
        if (obj1 == obj2) {
            return true;
        }
        // obj1 is known to be non-null here, so equals is always called on obj1, never on obj2.
        // The answer depends on obj1's equals, including for a null obj2.
        return obj1 != null && obj1.equals(obj2);
    }

    // HSL helper: computes one RGB channel from the two intermediate values and the shifted hue.
    public static final float hueToChannel(float low, float high, float hue) {
        float wrapped;
        // The hue is wrapped by at most one unit in either direction, so hue must lie in [-1, 2].
        // For example, -0.25 becomes 0.75 and 1.25 becomes 0.25. Below -1 the value stays
        // negative, and the first branch then returns a value outside the range from low to high.
        if (hue < 0.0f) {
            // Only negative hues shift up by one: -1 becomes exactly 0, and -0.5 becomes 0.5.
            wrapped = 1.0f + hue;
        } else {
            wrapped = hue;
        }
        // hue of exactly 1 is not wrapped. It falls through to the last branch and returns low, the
        // same as 0 would after the rising edge starts.
        if (wrapped > 1.0f) {
            // Values above 1 shift down by one: 2 becomes 1, which lands past 2/3 and returns low.
            wrapped -= 1.0f;
        }
        // Rising edge over the first sixth of the hue. With low = 0 and high = 1, wrapped = 0.1
        // gives 6 * 0.1 = 0.6.
        if (wrapped < 0.16666667f) {
            // The rising edge meets the plateau: as wrapped approaches 1/6, 6 * wrapped approaches
            // 1 and the value approaches high. If high is below low, the same expression falls
            // instead of rising.
            return ((high - low) * 6.0f * wrapped) + low;
        }
        // Plateau from 1/6 up to 1/2, where the channel is high.
        if (wrapped < 0.5f) {
            // Any wrapped from 1/6 up to just below 1/2 returns high exactly, with no arithmetic.
            return high;
        }
        // Falling edge from 1/2 to 2/3, then low for the rest. With low = 0 and high = 1, wrapped =
        // 0.6 gives (0.6667 - 0.6) * 6 ≈ 0.4.
        return wrapped < 0.6666667f ? low + ((0.6666667f - wrapped) * (high - low) * 6.0f) : low;
    }

    // Capacity for a hash map expected to hold expectedSize entries at the default load factor.
    public static final int nextCapacity(int expectedSize) {
        // A negative expectedSize is returned unchanged rather than rejected.
        if (expectedSize >= 0) {
            // 0, 1 and 2 map to 1, 2 and 3. From 3 up to just below 2^30, expectedSize is divided
            // by 0.75 with 1 added, then truncated: 3 gives 5, 12 gives 17, and 100 gives 134. From
            // 2^30 upward the result is Integer.MAX_VALUE.
            return expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) ((((float) expectedSize) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
        }
        // Negative values skip every branch, so -5 comes back as -5.
        return expectedSize;
    }
}
