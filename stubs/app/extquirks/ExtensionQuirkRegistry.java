// Stand-in for the camera extensions library's registry of the quirks that this device has (none are known under Robolectric).
package app.extquirks;

import java.util.ArrayList;
import java.util.List;

import app.quirklist.Container;

public final class ExtensionQuirkRegistry {
  public static final List<Object> quirks = new ArrayList<>();

  private ExtensionQuirkRegistry() {
  }

  public static Object get(Class<?> quirkClass) {
    return new Container(quirks).get(quirkClass);
  }
}
