// Stand-in for AndroidX Activity's ComponentActivity: an Activity holding its fully-drawn reporter, with its access to the platform back press.
package androidx.activity;

import android.app.Activity;

public class k_2 extends Activity {
    public final l_2 H0 = new l_2();

    public static void e(k_2 activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
