package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {
    @Test
    public void resultIsKeptUnderTheKeyOfItsRequestCode() {
        f_2 registry = new f_2();
        registry.b.put(7, "pick");
        registry.f.put("pick", "stale");
        Intent data = new Intent("picked");

        assertFalse(registry.a(8, Activity.RESULT_OK, data));
        assertTrue(registry.g.isEmpty());
        assertTrue(registry.a(7, Activity.RESULT_OK, data));
        b_2 result = registry.g.getParcelable("pick");
        assertEquals(Activity.RESULT_OK, result.resultCode);
        assertEquals("picked", result.data.getAction());
        assertFalse(registry.f.containsKey("pick"));
    }

    @Test
    public void packageInfoFlagsAskForNoOptionalFields() {
        assertEquals(0L, g_2.c().getValue());
    }
}
