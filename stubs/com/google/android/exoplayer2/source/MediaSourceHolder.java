// Stand-in for the media player's media source holder (renamed library class): mediaSource is the source to release.
package com.google.android.exoplayer2.source;

public final class MediaSourceHolder {
    public interface Source {
        void release();
    }

    public final Source mediaSource;

    public MediaSourceHolder(Source mediaSource) {
        this.mediaSource = mediaSource;
    }
}
