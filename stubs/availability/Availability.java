// Stand-in for the Play Services availability check (Play Services host): this machine has no Play Services, status 1 (missing).
package availability;

import android.content.Context;

public class Availability {
    public int getStatus(Context context, int minVersion) {
        return 1;
    }
}
