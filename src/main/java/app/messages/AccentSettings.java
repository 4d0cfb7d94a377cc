package app.messages;

/**
 * Settings whose owner gives the accent colour.
 */
public class AccentSettings {
    public static final class Owner {
        public int accentColor;

        public int getAccentColor() {
            return accentColor;
        }
    }

    public final Owner owner = new Owner();
}
