// Stand-in for AndroidX customview's ViewDragHelper: edge size, drag state and moving a view to a place.
package drag;

import android.view.View;

public class DragHelper {
    public int edgeSize;
    public int dragState;

    public DragHelper(int edgeSize) {
        this.edgeSize = edgeSize;
    }

    public void setDragState(int state) {
        this.dragState = state;
    }

    public boolean smoothSlideViewTo(View view, int left, int top) {
        view.offsetLeftAndRight(left - view.getLeft());
        view.offsetTopAndBottom(top - view.getTop());
        return true;
    }
}
