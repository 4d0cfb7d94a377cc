/*
 * Picks the drawable resource for a session's device icon. A session whose apiId is 21724 always
 * gets its own icon, and any other session is matched on the constructor id of its type. One type
 * is split further by its device model, and any type not listed falls back to a generic icon.
 */
package app.config;

import com.jasonkhew96.pigeongramx.R;

import kotlin.text.StringsKt;

import org.drinkless.tdlib.TdApi;

public abstract class SessionIcons {
    public static final int getSessionIconRes(TdApi.Session session) {
        int icon;
        // The apiId test runs first, so it takes precedence over the session type.
        if (session.apiId == 21724) {
            icon = R.drawable.baseline_device_android_x_24;
        } else {
            switch (session.type.getConstructor()) {
                case -2071764840:
                    icon = R.drawable.baseline_device_android_24;
                    break;
                case -1818635701:
                // Two different constructor ids share the same drawable.
                case 97616573:
                    icon = R.drawable.baseline_device_iphone_24;
                    break;
                case -1676512600:
                    icon = R.drawable.baseline_device_windows_24;
                    break;
                case -1487422871:
                    icon = R.drawable.baseline_device_linux_24;
                    break;
                case -1463673734:
                    icon = R.drawable.baseline_device_web_opera_24;
                    break;
                case -1216812563:
                    icon = R.drawable.baseline_device_web_brave_24;
                    break;
                case -612250975: {
                    String deviceModel = session.deviceModel;
                    // The search ignores case, so any model containing macbook, MACBOOK or MacBook
                    // gets the laptop icon; any other model gets the desktop icon.
                    icon = StringsKt.contains(deviceModel, "macbook", true) ? R.drawable.baseline_device_macbook_24
                            : R.drawable.baseline_device_imac_24;
                    break;
                }
                case -538916005:
                    icon = R.drawable.templarian_device_web_edge_24;
                    break;
                case 710646873:
                    icon = R.drawable.templarian_device_web_safari_24;
                    break;
                case 1120503279:
                    icon = R.drawable.baseline_device_web_vivaldi_24;
                    break;
                case 1294647023:
                    icon = R.drawable.baseline_device_ipad_24;
                    break;
                case 1569680069:
                    icon = R.drawable.templarian_baseline_device_ubuntu_24;
                    break;
                case 1573464425:
                    icon = R.drawable.templarian_device_web_chrome_24;
                    break;
                case 1856216492:
                    icon = R.drawable.baseline_device_xbox_24;
                    break;
                case 2122579364:
                    icon = R.drawable.templarian_device_web_firefox_24;
                    break;
                default:
                    // Any constructor id not matched above uses the generic icon, so the method
                    // never fails for an unknown type.
                    icon = R.drawable.baseline_device_other_24;
                    break;
            }
        }
        return icon;
    }
}
