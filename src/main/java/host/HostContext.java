/*
 * An activity class that adds nothing to ComponentActivity.
 */
package host;

import androidx.activity.ComponentActivity;

public class HostContext extends ComponentActivity {
}
