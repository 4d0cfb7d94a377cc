// Stand-in for the media player's release callback (renamed library interface).
package com.google.android.exoplayer2.util;

public interface ReleaseCallback {
    void release(Object holder);
}
