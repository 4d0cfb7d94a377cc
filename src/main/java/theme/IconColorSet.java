/*
 * Text colour set that adds an icon colour and its id.
 */
package theme;

public interface IconColorSet extends TextColorSet {
    int iconColor();

    int iconColorId();
}
