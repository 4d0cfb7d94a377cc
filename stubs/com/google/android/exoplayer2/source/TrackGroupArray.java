// Stand-in for the media player's track group array (renamed library class).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Bundleable;

public final class TrackGroupArray implements Bundleable {
    public static final String FIELD_TRACK_GROUPS = "0";

    public final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
    }
}
