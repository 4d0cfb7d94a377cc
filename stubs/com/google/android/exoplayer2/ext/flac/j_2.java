// Stand-in for the media player's FLAC extension library (renamed library class): available only when its native library loads.
package com.google.android.exoplayer2.ext.flac;

import com.google.android.exoplayer2.ext.ffmpeg.d_2;

public final class j_2 {
    public static final d_2 a = new d_2("flacJNI");

    public static boolean isAvailable() {
        return a.isAvailable();
    }
}
