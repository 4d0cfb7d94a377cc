// Stand-in for AndroidX Fragment's special-effects operation: marks itself complete.
package androidx.fragment.app;

public final class SpecialEffectsOperation {
    public boolean completed;

    public void complete() {
        this.completed = true;
    }
}
