// Stand-in for the media player's FLAC extension extractor (renamed library class).
package com.google.android.exoplayer2.ext.flac;

import w3.l_2;

public final class i_2 implements l_2 {
    public final int flags;

    public i_2(int flags) {
        this.flags = flags;
    }
}
