// Stand-in for the media player's codec utilities (renamed library class): the codec score function.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }
}
