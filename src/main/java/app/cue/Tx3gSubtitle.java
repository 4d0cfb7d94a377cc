package app.cue;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import app.emoji.DrawingUtils;

/** A subtitle that holds at most one cue, shown from time zero onwards. */
public final class Tx3gSubtitle implements Subtitle {

    public static final Tx3gSubtitle EMPTY = new Tx3gSubtitle();

    /** The {@link Cue Cues} included in the group. */
    public final List<Cue> cues;

    public Tx3gSubtitle(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    public Tx3gSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public int getEventCount() {
        return 1;
    }

    @Override
    public long getTimeUs(int index) {
        // Index 0 is the only valid event.
        DrawingUtils.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getIndexOfTime(long timeUs) {
        // The single event sits at time zero, so a negative time points ahead to index 0 and any
        // later time has no next event (-1).
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCuesAtTime(long timeUs) {
        if (timeUs >= 0) {
            return cues;
        } else {
            return Collections.emptyList();
        }
    }
}
