// Stand-in for Play Services Tasks' success listener.
package app.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
