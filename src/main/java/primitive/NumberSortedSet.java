/*
 * Wraps a naturally ordered TreeSet: iteration is ascending, add returns false for a value already
 * held, and values must be mutually comparable.
 */
package primitive;

import java.util.Iterator;
import java.util.TreeSet;

public abstract class NumberSortedSet implements Iterable<Number> {
  public final TreeSet<Number> set;

  public NumberSortedSet () {
    this.set = new TreeSet<>();
  }

  @Override
  public final Iterator<Number> iterator () {
    return this.set.iterator();
  }

  public final boolean add (Number value) {
    return this.set.add(value);
  }
}
