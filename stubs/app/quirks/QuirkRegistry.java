// Stand-in for the camera library's registry of the quirks that this device has (none are known under Robolectric).
package app.quirks;

import java.util.ArrayList;
import java.util.List;

public final class QuirkRegistry {
  public static final List<Object> quirks = new ArrayList<>();

  private QuirkRegistry() {
  }

  public static Object get(Class<?> quirkClass) {
    for (Object quirk : quirks) {
      if (quirkClass.isInstance(quirk)) {
        return quirk;
      }
    }
    return null;
  }
}
