package app.text;

/**
 * Text settings.
 */
public final class TextUtil {
    public static final Boolean ENABLED = Boolean.TRUE;
}
