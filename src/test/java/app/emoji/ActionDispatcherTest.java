/*
 * Checks that ActionDispatcher, given a Robolectric-built host activity, switches the application
 * night mode to yes on event 0, while event 1 leaves it at some other value.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;

import host.HostContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    @Test
    public void eventZeroHandsTheColourActionToTheHost() {
        HostContext host = Robolectric.buildActivity(HostContext.class).create().get();
        UiModeManager modes = host.getSystemService(UiModeManager.class);
        new ActionDispatcher(host, true).onEvent(1);
        // Event 1 is sent first as a control, so the later assertion shows that the mode change
        // comes from event 0 and not from building a dispatcher.
        assertNotEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(modes).getApplicationNightMode());
        new ActionDispatcher(host, true).onEvent(0);
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(modes).getApplicationNightMode());
    }
}
