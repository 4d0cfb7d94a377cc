// Stand-in for the media player's track group (renamed library class): an id and its formats, with Bundle keys and creator.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;

public final class TrackGroup implements Bundleable {
    public static final String FIELD_FORMATS = "0";
    public static final String FIELD_ID = "1";
    public static final Bundleable.Creator CREATOR = new app.ui.dispatch.DispatchAdapter(22);

    public final String id;
    public final Format[] formats;

    public TrackGroup(String id, Format[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
