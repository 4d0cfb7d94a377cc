/*
 * Empty class that declares no members.
 */
package app.media2;

public class DrmSession {
}
