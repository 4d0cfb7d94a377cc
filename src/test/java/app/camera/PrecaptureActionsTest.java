package app.camera;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrecaptureActionsTest {
    @Test
    public void actionStartsOrDispatchesToTheHostTarget() {
        ThemeIds owner = new ThemeIds();
        owner.host.target = "target";
        new ActionRunnable(owner, 0).run();
        assertTrue(owner.started);
        new ActionRunnable(owner, 1).run();
        assertSame("target", owner.dispatched);
    }
}
