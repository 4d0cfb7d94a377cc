// Stand-in for the collection library's int-keyed map (renamed library class): the platform SparseArray.
package collection;

import android.util.SparseArray;

public class IntObjectMap extends SparseArray {
}
