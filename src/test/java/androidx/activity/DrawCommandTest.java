/*
 * Exercises ReportFullyDrawnExecutor under Robolectric. Before a view is registered, commands are
 * posted straight to the main looper. Once a view is registered, only the most recent command
 * runs, on the next onDraw. The draw listener stays scheduled until fully-drawn has been reported,
 * or until enough time passes with no command.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import host.HostContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DrawCommandTest {
    @Test
    public void latestCommandRunsOnTheNextDraw() {
        HostContext activity = Robolectric.buildActivity(HostContext.class).setup().get();
        ReportFullyDrawnExecutor executor = new ReportFullyDrawnExecutor(activity);
        List<String> ran = new ArrayList<>();

        // No view is registered yet, so the command runs after the main looper idles and no
        // current runnable is kept.
        executor.execute(() -> ran.add("unregistered"));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(List.of("unregistered"), ran);
        assertNull(executor.currentRunnable);

        // Registering the decor view turns later commands into draw-time work.
        executor.viewCreated(activity.getWindow().getDecorView());
        executor.execute(() -> ran.add("first"));
        executor.execute(() -> ran.add("second"));
        // The second execute replaces the first, so only "second" runs. The listener remains
        // scheduled for later draws.
        executor.onDraw();
        assertEquals(List.of("unregistered", "second"), ran);
        assertTrue(executor.onDrawScheduled);

        // Once fully drawn has been reported, the next draw unschedules the listener.
        activity.fullyDrawnReporter.reportedFullyDrawn = true;
        executor.execute(() -> ran.add("reported"));
        executor.onDraw();
        assertFalse(executor.onDrawScheduled);
    }

    @Test
    public void listenerIsDetachedAfterTheDeadlineWithoutCommand() {
        HostContext activity = Robolectric.buildActivity(HostContext.class).setup().get();
        ReportFullyDrawnExecutor executor = new ReportFullyDrawnExecutor(activity);
        executor.viewCreated(activity.getWindow().getDecorView());
        // A draw with no pending command keeps the listener.
        executor.onDraw();
        assertTrue(executor.onDrawScheduled);
        // After eleven seconds of simulated time without a command, the next draw detaches the
        // listener.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        executor.onDraw();
        assertFalse(executor.onDrawScheduled);
    }
}
