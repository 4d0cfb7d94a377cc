/*
 * Checks how SessionIcons.getSessionIconRes picks a drawable from a TDLib session's type
 * constructor, apiId and device model.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import com.jasonkhew96.pigeongramx.R;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;

public class SessionIconsTest {
  /**
   * Builds a session whose type reports the given constructor id through an anonymous SessionType,
   * so any id can be fed in, including unknown ones.
   */
  private static int icon(int type, int apiId, String deviceModel) {
    TdApi.Session session = new TdApi.Session();
    session.type = new TdApi.SessionType() {
      @Override
      public int getConstructor() {
        return type;
      }
    };
    session.apiId = apiId;
    session.deviceModel = deviceModel;
    return SessionIcons.getSessionIconRes(session);
  }

  @Test
  public void deviceIconForEachSessionType() {
    // The same type id maps to a different icon depending on apiId (21724 versus 1), and the model
    // string splits one type between two icons. An unknown id such as 42 falls back to the
    // other-device icon.
    assertEquals(R.drawable.baseline_device_android_x_24, icon(1856216492, 21724, ""));
    assertEquals(R.drawable.baseline_device_iphone_24, icon(97616573, 1, ""));
    assertEquals(R.drawable.baseline_device_iphone_24, icon(-1818635701, 1, ""));
    assertEquals(R.drawable.baseline_device_macbook_24, icon(-612250975, 1, "MacBook Pro"));
    assertEquals(R.drawable.baseline_device_imac_24, icon(-612250975, 1, "iMac"));
    assertEquals(R.drawable.baseline_device_xbox_24, icon(1856216492, 1, ""));
    assertEquals(R.drawable.baseline_device_other_24, icon(42, 1, ""));
  }
}
