// Stand-in for the camera library's registry of the quirks that this device has (none are known under Robolectric).
package app.quirks;

import app.quirklist.Container;

import java.util.ArrayList;
import java.util.List;

public final class QuirkRegistry {
  public static final List<Object> quirks = new ArrayList<>();

  private QuirkRegistry() {
  }

  public static Object get(Class<?> quirkClass) {
    return new Container(quirks).get(quirkClass);
  }
}
