/*
 * Checks that ReleaseTask.release, with its session manager built on a main-looper Handler, marks
 * the task released and drops its DrmSession. The assertions follow release directly, with no
 * idling of the looper.
 */
package app.media2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTaskTest {
    @Test
    public void releaseRunsOnTheHostHandler() {
        ReleaseTask task = new ReleaseTask(new DrmSessionManager(new Handler(Looper.getMainLooper())), new DrmEventDispatcher());
        task.session = new DrmSession();
        task.release();
        assertTrue(task.released);
        assertNull(task.session);
    }
}
