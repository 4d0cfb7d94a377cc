// Stand-in for a view that the factor observer redraws (outside code).
package widget;

public interface RedrawView {
    void invalidate();
}
