package app.detection;

/**
 * The size of a view configuration, given by its source.
 */
public final class SizeWrapper {
    public final Object source;

    public SizeWrapper(Object source) {
        this.source = source;
    }
}
