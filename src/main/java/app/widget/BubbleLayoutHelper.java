package app.widget;

/**
 * Helps lay out a message bubble.
 */
public interface BubbleLayoutHelper {
}
