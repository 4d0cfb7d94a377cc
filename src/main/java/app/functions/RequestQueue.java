/*
 * Marker interface that declares no methods.
 */
package app.functions;

public interface RequestQueue {
}
