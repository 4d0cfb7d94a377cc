package org.webrtc;

public final class a_2 implements VideoSink {
    public final int a;
    public final Object b;

    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
        int kind = this.a;
        Object target = this.b;
        // The kind fixes the class that target is cast to: 0 is Camera1Session, 1 is the
        // Camera2Session callback, and any other value is VideoSource.
        switch (kind) {
            case 0:
                Camera1Session.a((Camera1Session) target, videoFrame);
                break;
            case 1:
                Camera2Session.CaptureSessionCallback.a((Camera2Session.CaptureSessionCallback) target, videoFrame);
                break;
            default:
                VideoSource.c((VideoSource) target, videoFrame);
                break;
        }
    }
}
