// Stand-in for AndroidX Fragment's transition helper: its static state.
package androidx.fragment.app;

public final class i_2 {
    public static int a;
}
