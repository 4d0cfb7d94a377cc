/*
 * Checks that LooperHandler hands each message it handles to the given LooperCallback on the
 * looper it was built with.
 */
package app.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import looper.LooperCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LooperHandlerTest {

    @Test
    public void messageReachesTheCallbackOnTheLooper() {
        List<Integer> handled = new ArrayList<>();
        LooperCallback callback = (Message message) -> handled.add(message.what);
        // Delivery waits for the main looper. Idling it runs the message, which arrives once with
        // what 42.
        new LooperHandler(Looper.getMainLooper(), callback).sendEmptyMessage(42);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, handled.size());
        assertEquals(42, (int) handled.get(0));
    }
}
