/*
 * Singleton comparator that orders Comparables by their own compareTo, so 1 sorts before 2.
 * reversed() returns the ReverseOrderComparator singleton instead of wrapping this one. Because
 * the two point at each other, reversing twice gives back the same instance. A null argument
 * throws.
 */
package util.comparators;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

/**
 * Compares {@link Comparable} objects in natural order.
 *
 * @see Comparable
 */
public final class NaturalOrderComparator implements Comparator<Comparable<Object>> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(@NotNull Comparable<Object> a, @NotNull Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @NotNull
    @Override
    public Comparator<Comparable<Object>> reversed() {
        return ReverseOrderComparator.INSTANCE;
    }
}
