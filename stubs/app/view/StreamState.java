// Stand-in for CameraX's PreviewView.StreamState.
package app.view;

public enum StreamState {
    IDLE, STREAMING
}
