// Stand-in for Kotlin's array helpers: a fixed-size list view of an array.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
