// Stand-in for Play Services Tasks' cancellation listener.
package app.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
