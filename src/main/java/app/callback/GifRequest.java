package app.callback;

import app.gif.GifPlayback;

/**
 * A request to play an animation.
 */
public class GifRequest {
    public final GifPlayback playback;

    public GifRequest(GifPlayback playback) {
        this.playback = playback;
    }
}
