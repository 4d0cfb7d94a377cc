/*
 * Marker interface with no methods; CameraLayout implements it and CameraHost holds one.
 */
package app.qr;

public interface HostView {
}
