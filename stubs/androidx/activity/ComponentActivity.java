// Stand-in for AndroidX Activity's ComponentActivity: an Activity holding its fully-drawn reporter, with its access to the platform back press.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public final FullyDrawnReporter fullyDrawnReporter = new FullyDrawnReporter();

    public static void callSuperOnBackPressed(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
