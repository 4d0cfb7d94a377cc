// Stand-in for the media player's FLAC extension library (renamed library class): available only when its native library loads.
package com.google.android.exoplayer2.ext.flac;

import com.google.android.exoplayer2.util.LibraryLoader;

public final class FlacLibrary {
    public static final LibraryLoader LOADER = new LibraryLoader("flacJNI");

    public static boolean isAvailable() {
        return LOADER.isAvailable();
    }
}
