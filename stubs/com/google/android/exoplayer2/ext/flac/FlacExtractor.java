// Stand-in for the media player's FLAC extension extractor (renamed library class).
package com.google.android.exoplayer2.ext.flac;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FlacExtractor implements Extractor {
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }
}
