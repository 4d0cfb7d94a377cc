package app.tasks;

/**
 * Lays out a message bubble; DispatchAdapter is one.
 */
public interface BubbleLayoutHelper {
}
