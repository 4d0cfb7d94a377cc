/*
 * Declares an empty final class with no fields or methods.
 */
package actions;

public final class PendingAction {
}
