// Stand-in for the media player's transport stream section payload reader (renamed library interface).
package ts;

import bytes.ParsableByteReader;
import bits.TrackOutputs;
import codec.TimeAdjuster;

public interface Handler2 {
    void onSlice(TimeAdjuster timeAdjuster, TrackOutputs outputs, TrackIds ids);

    void parseSliceData(ParsableByteReader data);
}
