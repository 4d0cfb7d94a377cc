/*
 * The colors of one element, where several take a pressed flag to choose the pressed or normal
 * variant.
 */
package app.theme;

public interface ColorSet {
    int textColor();

    int iconColor();

    int secondaryColor();

    int highlightColor();

    int backgroundColor(boolean pressed);

    int backgroundColorId(boolean pressed);

    int outlineColor(boolean pressed);

    int outlineColorId(boolean pressed);

    int clickableColor(boolean pressed);

    long complexColor();
}
