package com.google.mlkit.common.sdkinternal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {
    private static b_2 params(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new b_2(bundle);
    }

    @Test
    public void readsShortKeysThenLongKeysAndTypedValues() {
        b_2 p = params("gcm.notification.title", "Hi", "gcm.n.sticky", "true", "gcm.n.count", "x",
                "gcm.n.event_time", "42", "gcm.n.link", "https://a", "gcm.n.link_android", "app://b",
                "gcm.n.light_settings", "[\"#ff0000\",10,20]", "gcm.n.vibrate_timings", "[5]");
        assertEquals("Hi", p.v("gcm.n.title"));
        assertTrue(p.j("gcm.n.sticky"));
        assertFalse(p.j("gcm.n.missing"));
        assertNull(p.m("gcm.n.count"));
        assertEquals(Long.valueOf(42), p.t());
        assertEquals("app://b", p.p().toString());
        assertArrayEquals(new int[]{0xFFFF0000, 10, 20}, p.o());
        assertNull(p.w());
        assertEquals("title", b_2.D("gcm.n.title"));
    }

    @Test
    public void localizedTextFallsBackToTheNamedResource() {
        Context context = RuntimeEnvironment.getApplication();
        b_2 p = params("gcm.n.body_loc_key", "CopiedText", "google.c.a.e", "1", "from", "x", "other", "y");
        assertEquals("Text copied to clipboard", p.u(context.getResources(), context.getPackageName(), "gcm.n.body"));
        Bundle analytics = p.y();
        assertEquals(2, analytics.size());
        assertTrue(analytics.containsKey("google.c.a.e"));
    }
}
