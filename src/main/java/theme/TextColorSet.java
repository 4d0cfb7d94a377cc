/*
 * Supplies text, outline, highlight and clickable colours and their ids. The outline, highlight
 * and clickable methods vary with the pressed state.
 */
package theme;

public interface TextColorSet {
    int textColor();

    int textColorId();

    util.ColorSource customColorSource();

    util.ColorSource colorSource();

    int outlineColor(boolean pressed);

    int outlineColorId(boolean pressed);

    long colorSetKey();

    int highlightColor(boolean pressed);

    int highlightColorId(boolean pressed);

    int clickableTextColor(boolean pressed);
}
