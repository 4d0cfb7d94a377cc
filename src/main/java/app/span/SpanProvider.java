package app.span;

/**
 * A provider of text spans.
 */
public interface SpanProvider {
}
