/*
 * Callback with one no-argument notification method.
 */
package app.preview;

public interface FrameCallback {
    void onFrameProcessed();
}
