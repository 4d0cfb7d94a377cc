/*
 * Empty class with no members, useful only through its identity.
 */
package app.media;

public final class ImageKey {
}
