// Stand-in for the camera library's capture resolver: issues a still capture to the processor, completed when the image arrives.
package app.camera;

import app.camera3.CaptureController;
import app.camera3.ImageCaptureRequest;
import futures.FutureSource;
import futures.FutureCompleter;

public final class CaptureResolver implements FutureSource {
    public final CaptureController controller;
    public final int kind;
    public final ImageCaptureRequest request;

    public CaptureResolver(CaptureController controller, int kind, ImageCaptureRequest request) {
        this.controller = controller;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public String attach(FutureCompleter completer) {
        controller.issued.add(completer);
        return "issueTakePicture";
    }
}
