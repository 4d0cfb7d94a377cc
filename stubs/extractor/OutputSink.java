// Stands in for ExoPlayer's ExtractorOutput, renamed.
package extractor;

public interface OutputSink {
    void finishTracks();

    void setSeekIndex(SeekIndex seekIndex);

    TrackSink openTrack(int id, int type);
}
