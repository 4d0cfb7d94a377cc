// Stand-in for the media player's track selector (renamed library class), told when a renderer's capabilities change; with its selection override: its fields and Bundle keys.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.RendererCapabilitiesListener;

public class DefaultTrackSelector implements RendererCapabilitiesListener {
    public int invalidations;

    public void onRendererCapabilitiesChanged() {
        invalidations++;
    }

    public static final class SelectionOverride implements Bundleable {
        public static final String FIELD_GROUP_INDEX = "0";
        public static final String FIELD_TRACKS = "1";
        public static final String FIELD_TRACK_TYPE = "2";

        public final int groupIndex;
        public final int type;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int type, int[] tracks) {
            this.groupIndex = groupIndex;
            this.type = type;
            this.tracks = tracks;
        }
    }
}
