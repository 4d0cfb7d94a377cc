/*
 * Empty class with no members, useful only through its identity.
 */
package app.locks;

public final class LockMarker {
}
