// Stand-in for AppCompat's DrawableContainer: whether its frame animation is scheduled.
package graphics;

import android.graphics.drawable.ColorDrawable;

public class ContainerDrawable extends ColorDrawable {
    public boolean animating;

    public void animate(boolean schedule) {
        this.animating = schedule;
    }
}
