/*
 * Video sink that passes each frame, with target, to one of three static handlers chosen by kind:
 * 0 goes to Camera1Session, 1 to a Camera2 capture session callback, other kinds to VideoSource.
 */
package org.webrtc;

public final class DispatchVideoSink implements VideoSink {
    public final int kind;
    public final Object target;

    public DispatchVideoSink(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFrame(VideoFrame videoFrame) {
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
