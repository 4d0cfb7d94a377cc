// Stand-in for the media player's program map table reader (renamed library class): its extractor and pid.
package ts;

public final class TableReader {
    public final StreamExtractor extractor;
    public final int pid;

    public TableReader(StreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
