/*
 * A float factor, starting at 0, and an owner that wraps the view given at construction.
 */
package app.overlay;

import android.view.View;

public final class FactorState {
    public float factor;
    public final Owner owner;

    public FactorState(View view) {
        this.owner = new Owner(view);
    }

    public static final class Owner {
        public final View view;

        Owner(View view) {
            this.view = view;
        }
    }
}
