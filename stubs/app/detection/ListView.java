// Stands in for Guava's multimap WrappedList: the live value list of one key.
package app.detection;

import java.util.List;

public class ListView extends ThemeIds {
  public ListView(ListMultimapBase multimap, Object key, List delegate, ThemeIds ancestor) {
    super(multimap, key, delegate, ancestor);
  }
}
