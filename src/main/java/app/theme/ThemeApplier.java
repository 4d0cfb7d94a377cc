package app.theme;

/**
 * Tells whether a theme applies to an item view.
 */
public interface ThemeApplier {
    boolean shouldApply(ThemeItemView view);
}
