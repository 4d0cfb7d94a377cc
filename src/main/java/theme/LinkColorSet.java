/*
 * Text colour set that adds link colour, link colour id and highlight ids.
 */
package theme;

public interface LinkColorSet extends TextColorSet {
    int linkColor();

    int linkColorId();

    int linkHighlightColorId();
}
