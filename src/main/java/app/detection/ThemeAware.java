/*
 * Accessors a themed element implements to report its colours, alpha and a long colour pair,
 * several of them varying with pressed state.
 */
package app.detection;

/**
 * The colours of a themed element.
 */
public interface ThemeAware {
    int getColor();

    int getPrimaryColor();

    int getOverlayColor();

    int getPressedColor(boolean pressed);

    int getTintColor(boolean pressed);

    int getAlpha(boolean pressed);

    int getDefaultColor();

    long getColorPair();

    int getShadowColor(boolean pressed);

    int getBorderColor(boolean pressed);
}
