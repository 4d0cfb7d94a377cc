/*
 * Empty final class; it declares no fields or methods.
 */
package app.detection;

public final class ComponentEntry {
}
