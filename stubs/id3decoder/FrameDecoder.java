// Stand-in for the media player's ID3 decoder constants (renamed library class).
package id3decoder;

import id3.FrameFilter;

public final class FrameDecoder {
    public static final FrameFilter NO_FRAMES = (majorVersion, id0, id1, id2, id3) -> false;
}
