// Stand-in for Play Services Tasks' failure listener.
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
