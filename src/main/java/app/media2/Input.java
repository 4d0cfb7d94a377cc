package app.media2;

/**
 * An input that a TaskDelegate or ModeAdapter of the input kind holds.
 */
public class Input {
}
