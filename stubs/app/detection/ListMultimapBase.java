// Stands in for Guava's AbstractMapBasedMultimap: each key maps to a collection of its values.
package app.detection;

import java.util.Map;

public class ListMultimapBase {
  public final Map map;

  public ListMultimapBase(Map map) {
    this.map = map;
  }
}
