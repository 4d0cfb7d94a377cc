/*
 * Sorted set of long values that can be filled from an array, where repeats collapse into one, and
 * copied back out as a long array in ascending order.
 */
package primitive;

import java.util.Iterator;

public final class LongSortedSet extends NumberSortedSet {
	public LongSortedSet () { }

	public LongSortedSet (int capacity) { }

	public LongSortedSet (long[] array) {
		super();
		for (long value : array) {
			this.add(value);
		}
	}

  public final long[] toLongArray () {
    long[] array = new long[this.set.size()];
    Iterator<Number> iterator = this.iterator();
    int i = 0;
    while (iterator.hasNext()) {
      array[i] = iterator.next().longValue();
      ++i;
    }
    return array;
  }
}
