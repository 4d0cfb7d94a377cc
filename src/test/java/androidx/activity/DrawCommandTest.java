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
        j_2 executor = new j_2(activity);
        List<String> ran = new ArrayList<>();

        executor.execute(() -> ran.add("unregistered"));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(List.of("unregistered"), ran);
        assertNull(executor.b);

        executor.a(activity.getWindow().getDecorView());
        executor.execute(() -> ran.add("first"));
        executor.execute(() -> ran.add("second"));
        executor.onDraw();
        assertEquals(List.of("unregistered", "second"), ran);
        assertTrue(executor.c);

        activity.H0.b = true;
        executor.execute(() -> ran.add("reported"));
        executor.onDraw();
        assertFalse(executor.c);
    }

    @Test
    public void listenerIsDetachedAfterTheDeadlineWithoutCommand() {
        HostContext activity = Robolectric.buildActivity(HostContext.class).setup().get();
        j_2 executor = new j_2(activity);
        executor.a(activity.getWindow().getDecorView());
        executor.onDraw();
        assertTrue(executor.c);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        executor.onDraw();
        assertFalse(executor.c);
    }
}
