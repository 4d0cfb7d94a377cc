// Stand-in for AndroidX core's ListViewAutoScrollHelper: its state and the list it scrolls.
package scrolling;

import android.widget.ListView;

public final class AutoScroller {
    public final ScrollRamp ramp = new ScrollRamp();
    public final ListView target;
    public final ListView listTarget;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView target) {
        this.target = target;
        this.listTarget = target;
    }

    public boolean shouldAnimate() {
        return this.listTarget.canScrollList(this.ramp.velocity > 0.0f ? 1 : -1);
    }
}
