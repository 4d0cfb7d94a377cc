// Stand-in for Play Services Tasks' completion listener.
package app.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
