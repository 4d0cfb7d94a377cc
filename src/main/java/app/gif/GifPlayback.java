package app.gif;

/**
 * An animation's frames being played, and who is told of each frame.
 */
public class GifPlayback {
    public interface FrameListener {
        void onFrame(GifPlayback playback, int frame);
    }

    public final int frameCount;
    public FrameListener frameListener;

    public GifPlayback(int frameCount) {
        this.frameCount = frameCount;
    }

    public void showFrame(int frame) {
        if (frameListener != null) {
            frameListener.onFrame(this, frame);
        }
    }
}
