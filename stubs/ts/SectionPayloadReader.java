// Stand-in for the media player's transport stream section payload reader (renamed library interface).
package ts;

import bytes.ParsableByteReader;
import bits.TrackOutputs;
import codec.TimeAdjuster;

public interface SectionPayloadReader {
    void init(TimeAdjuster timeAdjuster, TrackOutputs outputs, TrackIds ids);

    void consume(ParsableByteReader data);
}
