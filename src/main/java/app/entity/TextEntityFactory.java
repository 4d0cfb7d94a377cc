package app.entity;

/**
 * Creates the text entity for a span of text.
 */
public interface TextEntityFactory {
    Object createEntity(int start, int end, int level, CharSequence text, boolean enabled);
}
