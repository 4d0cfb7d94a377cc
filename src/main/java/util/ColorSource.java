/*
 * Marker type for colour sources, with no methods.
 */
package util;

public interface ColorSource {
}
