/*
 * Covers CompatUtils helpers: blocking waits on a Task, building a couple emoji with two skin
 * tones, colour arithmetic and hex parsing, library-version component specs, and sending a badge
 * count broadcast. The inBackground helper runs a call on a new thread with a 5 s limit and
 * returns the cause of any failure as a value, so tests can assert on the exception that awaitTask
 * threw off the test thread.
 */
package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import app.badge.ResolveException;
import app.tasks.Task;
import app.version.LibraryVersion;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.ComponentSpec;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {

    /**
     * Unwrapping the ExecutionException gives the exception the call threw; a call that runs past
     * 5 s throws a TimeoutException out of the helper instead.
     */
    private static Object inBackground(java.util.concurrent.Callable<Object> call) throws Exception {
        FutureTask<Object> future = new FutureTask<>(call);
        new Thread(future).start();
        try {
            return future.get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void awaitingATaskGivesItsResultFailureCancellationOrTimeout() throws Exception {
        Task pending = new Task();
        FutureTask<Object> waiting = new FutureTask<>(() -> CompatUtils.awaitTask(pending));
        new Thread(waiting).start();
        // The 50 ms pause lets the waiter block before the result is set, so the wake-up path is
        // what gets checked.
        Thread.sleep(50);
        pending.setResult("done");
        assertEquals("done", waiting.get(5, TimeUnit.SECONDS));

        assertEquals(42, inBackground(() -> CompatUtils.awaitTask(
                CompatUtils.submitTask(Executors.newSingleThreadExecutor(), () -> 42))));
        // With Runnable::run the callable fails while it is being submitted, and awaitTask reports
        // the failure as an ExecutionException whose cause carries "boom".
        Object failure = inBackground(() -> CompatUtils.awaitTask(
                CompatUtils.submitTask(Runnable::run, () -> { throw new IllegalStateException("boom"); })));
        assertEquals("boom", ((ExecutionException) failure).getCause().getMessage());
        Task canceled = new Task();
        canceled.cancel();
        assertTrue(inBackground(() -> CompatUtils.awaitTask(canceled)) instanceof CancellationException);
        // A task that never completes, given 10 ms, ends in a TimeoutException with this exact
        // message.
        Object late = inBackground(() -> CompatUtils.awaitTaskTimeout(new Task(), 10, TimeUnit.MILLISECONDS));
        assertEquals("Timed out waiting for Task", ((TimeoutException) late).getMessage());
        assertTrue(inBackground(() -> CompatUtils.awaitTask(null)) instanceof NullPointerException);
        // On the test thread, which Robolectric treats as the main thread, awaitTask throws
        // IllegalStateException even for a task that has already completed.
        assertThrows(IllegalStateException.class, () -> CompatUtils.awaitTask(CompatUtils.createCompletedTask("x")));
    }

    @Test
    public void coupleEmojiTakesBothSkinTones() {
        // Two different tones give the combined sequence; passing the same tone twice yields null.
        assertEquals("\uD83D\uDC69\uD83C\uDFFB\u200D\uD83E\uDD1D\u200D\uD83D\uDC68\uD83C\uDFFC",
                CompatUtils.emojiWithSkinTones("\uD83D\uDC6B", '\uDFFB', '\uDFFC'));
        assertNull(CompatUtils.emojiWithSkinTones("\uD83D\uDC6B", '\uDFFB', '\uDFFB'));
    }

    @Test
    public void colourMaths() {
        // Alpha 0x33 is 51/255 = 0.2, so each channel moves 20% from 0x64 (100) toward 0xC8 (200):
        // 100 + 100 × 0.2 = 120 = 0x78.
        assertEquals(0xFF787878, CompatUtils.blendColors(0xFF646464, 0x33C8C8C8));
        // A fraction of 2 gives exactly the end colour, and a NaN fraction is refused.
        assertEquals(0xFF000000, CompatUtils.interpolateColor(2f, 0xFFFFFFFF, 0xFF000000));
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.interpolateColor(Float.NaN, 0, 1));
        // Alpha 0.5 becomes 0x80, that is 128.
        assertEquals(0x80123456, CompatUtils.setColorAlpha(0.5f, 0xFF123456));
        // Four digits are read as RGBA with each digit doubled, giving alpha DD and colour AABBCC;
        // eight digits are RRGGBBAA, so "11223380" becomes 0x80112233.
        assertEquals(0xDDAABBCC, CompatUtils.parseHexColor("abcd", false));
        assertEquals(0x80112233, CompatUtils.parseHexColor("11223380", false));
        assertThrows(IllegalArgumentException.class, () -> CompatUtils.parseHexColor("xyz1", false));
    }

    @Test
    public void libraryVersionComponents() {
        // The fixed component has type 1, and its factory ignores the container, here null.
        ComponentSpec fixed = CompatUtils.buildComponent("lib", "1.0");
        assertEquals(1, fixed.type);
        assertEquals(new LibraryVersion("lib", "1.0"), fixed.factory.create(null));
        Context context = RuntimeEnvironment.getApplication();
        // This component declares Context as its dependency and applies the given function to the
        // context the container supplies.
        ComponentSpec fromContext = CompatUtils.buildContextComponent("lib", c -> c.getPackageName());
        assertSame(Context.class, fromContext.dependencies.iterator().next().type.type);
        assertEquals(new LibraryVersion("lib", context.getPackageName()), fromContext.factory.create(type -> context));
    }

    @Test
    public void badgeCountIsBroadcastToTheLauncherOrRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE").putExtra("badge_count", 3);
        // With no receiver for the action, sending fails with ResolveException; once a receiver
        // with a matching filter is registered, the broadcast goes out carrying the badge count 3.
        assertThrows(ResolveException.class, () -> CompatUtils.applyBadgeCount(app, intent));

        ComponentName receiver = new ComponentName("launcher", "launcher.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter(intent.getAction()));
        CompatUtils.applyBadgeCount(app, intent);
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(intent.getAction(), sent.getAction());
        assertEquals(3, sent.getIntExtra("badge_count", 0));
    }
}
