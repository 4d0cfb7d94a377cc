/*
 * Pairs a view that is leaving with the view that replaces it.
 */
package ui;

import android.view.View;

public final class ViewSwapper {
    public final View outgoingView;
    public final View incomingView;

    public ViewSwapper(View outgoingView, View incomingView) {
        this.outgoingView = outgoingView;
        this.incomingView = incomingView;
    }
}
