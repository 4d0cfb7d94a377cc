/*
 * Text colour set that adds a background colour and its id.
 */
package theme;

public interface BackgroundColorSet extends TextColorSet {
    int backgroundColor();

    int backgroundColorId();
}
