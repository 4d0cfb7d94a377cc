// Stand-in for the download completion callback of the map tile loader (outside code): a result code and the failure, if any.
package app.media2;

public interface LoadCallback {
    void onComplete(int result, Exception error);
}
