// Stand-in for AndroidX's FragmentActivity (renamed): an activity that hosts the app's screens.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
