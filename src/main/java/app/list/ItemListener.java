/*
 * Marker interface that declares no methods.
 */
package app.list;

public interface ItemListener {
}
