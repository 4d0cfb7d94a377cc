// Stand-in for the desugaring library's List helpers.
package j$.util;

import java.util.Comparator;
import java.util.List;

public final class List$_EL {
    public static void sort(List list, Comparator comparator) {
        list.sort(comparator);
    }
}
