package host;

import android.app.Activity;

public class HostContext extends Activity {
}
