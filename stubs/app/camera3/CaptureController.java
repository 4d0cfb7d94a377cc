// Stand-in for the camera library's still-capture processor: holds each issued capture until the camera completes it; a CaptureFailure keeps its error code, other errors are unknown (0).
package app.camera3;

import java.util.ArrayDeque;

import futures.FutureCompleter;

public class CaptureController {
    public final ArrayDeque<FutureCompleter> issued = new ArrayDeque<>();

    public static int errorCode(Throwable error) {
        return error instanceof CaptureFailure ? ((CaptureFailure) error).code : 0;
    }
}
