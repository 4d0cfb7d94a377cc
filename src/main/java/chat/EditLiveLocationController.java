/*
 * Stamps the refresh time from SystemClock.uptimeMillis, which does not count deep sleep.
 */
package chat;

import android.os.SystemClock;

public class EditLiveLocationController {
    public long refreshedAt;

    public void refresh() {
        refreshedAt = SystemClock.uptimeMillis();
    }
}
