package app.player;

import app.theme.ThemeSettings;

/**
 * An animated scene and its settings.
 */
public class AnimationState {
    public ThemeSettings settings;

    public AnimationState(ThemeSettings settings) {
        this.settings = settings;
    }
}
