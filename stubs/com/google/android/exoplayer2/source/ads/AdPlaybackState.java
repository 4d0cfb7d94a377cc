// Stand-in for the media player's ad playback state (renamed library class): its fields and Bundle keys; with its ad group: its fields, Bundle keys and creator.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

import com.google.android.exoplayer2.Bundleable;

/**
 * Stores ad groups and positions as passed; the library's AdPlaybackState also keeps an ads
 * identifier and an ad group count.
 */
public final class AdPlaybackState implements Bundleable {
    public static final String FIELD_AD_GROUPS = "1";
    public static final String FIELD_AD_RESUME_POSITION_US = "2";
    public static final String FIELD_CONTENT_DURATION_US = "3";
    public static final String FIELD_REMOVED_AD_GROUP_COUNT = "4";

    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    /**
     * States and URIs are stored without the library's check that both arrays have the same
     * length.
     */
    public static final class AdGroup implements Bundleable {
        public static final String FIELD_TIME_US = "0";
        public static final String FIELD_COUNT = "1";
        public static final String FIELD_URIS = "2";
        public static final String FIELD_STATES = "3";
        public static final String FIELD_DURATIONS_US = "4";
        public static final String FIELD_CONTENT_RESUME_OFFSET_US = "5";
        public static final String FIELD_IS_SERVER_SIDE_INSERTED = "6";
        public static final String FIELD_ORIGINAL_COUNT = "7";
        public static final Bundleable.Creator CREATOR = new app.ui.dispatch.DispatchAdapter(25);

        public final long timeUs;
        public final int count;
        public final int originalCount;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.originalCount = originalCount;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }
    }
}
