package host;

import androidx.activity.k_2;

public class HostContext extends k_2 {
}
