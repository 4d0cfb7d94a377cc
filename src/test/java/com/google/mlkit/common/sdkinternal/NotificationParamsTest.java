/*
 * Checks MultiCallback built over a Bundle of notification extras. Lookups by a short "gcm.n." key
 * also find values stored under the long "gcm.notification." form. Typed getters parse the stored
 * strings and give null or false when parsing fails or a key is absent. Localized text and the
 * analytics subset are drawn from the same extras.
 */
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
    /**
     * Takes keys and values alternately, so the argument count must be even; every value is stored
     * as a string.
     */
    private static MultiCallback params(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new MultiCallback(bundle);
    }

    @Test
    public void readsShortKeysThenLongKeysAndTypedValues() {
        // Several values are edge cases on purpose: "x" is not a number, and both link forms are
        // present at once.
        MultiCallback p = params("gcm.notification.title", "Hi", "gcm.n.sticky", "true", "gcm.n.count", "x",
                "gcm.n.event_time", "42", "gcm.n.link", "https://a", "gcm.n.link_android", "app://b",
                "gcm.n.light_settings", "[\"#ff0000\",10,20]", "gcm.n.vibrate_timings", "[5]");
        assertEquals("Hi", p.getString("gcm.n.title"));
        assertTrue(p.getBoolean("gcm.n.sticky"));
        assertFalse(p.getBoolean("gcm.n.missing"));
        assertNull(p.getInteger("gcm.n.count"));
        assertEquals(Long.valueOf(42), p.getEventTime());
        // With both link forms present, the link_android value is the one returned.
        assertEquals("app://b", p.getLink().toString());
        // The color gains an opaque alpha byte, so "#ff0000" becomes 0xFFFF0000, followed by the
        // two numbers unchanged.
        assertArrayEquals(new int[]{0xFFFF0000, 10, 20}, p.getLightSettings());
        assertNull(p.getVibrateTimings());
        assertEquals("title", MultiCallback.userFriendlyKey("gcm.n.title"));
    }

    @Test
    public void localizedTextFallsBackToTheNamedResource() {
        Context context = RuntimeEnvironment.getApplication();
        MultiCallback p = params("gcm.n.body_loc_key", "CopiedText", "google.c.a.e", "1", "from", "x", "other", "y");
        // Only body_loc_key is set, so the text comes from the string resource that key names.
        assertEquals("Text copied to clipboard", p.getLocalizedString(context.getResources(), context.getPackageName(), "gcm.n.body"));
        Bundle analytics = p.paramsForAnalyticsIntent();
        // Of the four extras, only two reach the analytics bundle, and google.c.a.e is one of
        // them.
        assertEquals(2, analytics.size());
        assertTrue(analytics.containsKey("google.c.a.e"));
    }
}
