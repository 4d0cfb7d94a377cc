/*
 * Marker interface with no methods, held by ReactionHolder.
 */
package app.theme;

public interface ReactionOwner {
}
