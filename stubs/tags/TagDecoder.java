// Stand-in for the media player's ID3 tag decoder (renamed library class): lists the ids of the frames that the filter keeps.
package tags;

import id3.FrameFilter;
import java.util.ArrayList;
import metadata.MetadataList;

public final class TagDecoder {
    private final FrameFilter filter;

    public TagDecoder(FrameFilter filter) {
        this.filter = filter;
    }

    public MetadataList decode(int size, byte[] data) {
        int major = data[3];
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        ArrayList<String> frames = new ArrayList<>();
        // Frames are read right after the 10-byte tag header; an extended header is not skipped
        // here, as the library decoder does.
        int position = 10;
        while (position + headerLength <= size && data[position] != 0) {
            int frameSize = 0;
            for (int i = idLength; i < idLength * 2; i++) {
                frameSize = major == 4 ? frameSize << 7 | (data[position + i] & 0x7F) : frameSize << 8 | (data[position + i] & 0xFF);
            }
            int id3 = idLength == 4 ? data[position + 3] : 0;
            if (filter == null || filter.evaluate(major, data[position], data[position + 1], data[position + 2], id3)) {
                frames.add(new String(data, position, idLength));
            }
            position += headerLength + frameSize;
        }
        return new MetadataList(frames.toArray());
    }
}
