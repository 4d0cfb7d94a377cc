/*
 * Marker interface for upload schedulers; it declares no methods.
 */
package app.events;

public interface UploadScheduler {
}
