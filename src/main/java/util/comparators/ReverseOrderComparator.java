/*
 * Singleton comparator for descending order. compare swaps the operands and calls b.compareTo(a),
 * so for a=1 and b=2 the result is positive and 2 sorts first. reversed() returns the
 * NaturalOrderComparator singleton.
 */
package util.comparators;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

/**
 * Compares {@link Comparable} objects in reverse natural order.
 *
 * @see Comparable
 */
public final class ReverseOrderComparator implements Comparator<Comparable<Object>> {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public int compare(@NotNull Comparable<Object> a, @NotNull Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @NotNull
    @Override
    public Comparator<Comparable<Object>> reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
