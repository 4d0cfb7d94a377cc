// Stand-in for AndroidX Fragment's special-effects operation: marks itself complete.
package androidx.fragment.app;

public final class e_2 {
    public boolean completed;

    public void a() {
        this.completed = true;
    }
}
