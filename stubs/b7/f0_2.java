// Stand-in for the collections library's iterator helpers (renamed class): b is the empty iterator.
package b7;

public final class f0_2 {
    public static final d0_2 b = new d0_2();
}
