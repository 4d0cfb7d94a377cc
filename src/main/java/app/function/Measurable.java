package app.function;

/**
 * A value computed on request.
 */
public interface Measurable {
    Object getValue();
}
