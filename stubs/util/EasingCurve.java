// Stand-in for Kotlin's setOf (renamed library class): a read-only set of the elements in their order.
package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class EasingCurve {
    private EasingCurve() {
    }

    public static Set setOf(Object[] elements) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }
}
