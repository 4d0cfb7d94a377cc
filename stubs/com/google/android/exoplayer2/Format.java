// Stand-in for the media player's track format (renamed library class): its id, rebuilt from a Bundle by CREATOR.
package com.google.android.exoplayer2;

public final class Format implements Bundleable {
    public static final String FIELD_ID = "0";
    public static final Bundleable.Creator CREATOR = bundle -> new Format(bundle.getString(FIELD_ID));

    public final String id;

    public Format(String id) {
        this.id = id;
    }
}
