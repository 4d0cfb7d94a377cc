// Stand-in for the camera library's list of the quirks that one camera has.
package app.quirklist;

import java.util.List;

public final class Container {
  public final List<Object> quirks;

  public Container(List<Object> quirks) {
    this.quirks = quirks;
  }

  public boolean contains(Class<?> quirkClass) {
    return get(quirkClass) != null;
  }

  public Object get(Class<?> quirkClass) {
    for (Object quirk : quirks) {
      if (quirkClass.isInstance(quirk)) {
        return quirk;
      }
    }
    return null;
  }
}
