// Stand-in for the media player's codec utilities (renamed library class): the codec profile pattern, and the codec score function.
package com.google.android.exoplayer2.mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }
}
