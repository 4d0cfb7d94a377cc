package app.detection;

/**
 * The width of a view configuration.
 */
public final class WidthType {
    public static final int TYPE_THIN = 0;
    public static final int TYPE_THICK = 1;
}
