// Stand-in for the media player's subtitle interface (renamed library class).
package com.google.android.exoplayer2.text;

import java.util.List;

public interface Subtitle {
    int getEventCount();

    long getTimeUs(int index);

    int getIndexOfTime(long timeUs);

    List<Cue> getCuesAtTime(long timeUs);
}
