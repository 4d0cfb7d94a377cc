/*
 * Empty final class with no members or behaviour.
 */
package app.detection;

public final class ComponentFooter {
}
