// Stand-in for AndroidX Fragment's transition-effect holder.
package androidx.fragment.app;

public final class TransitionEffect {
}
