// Stands in for ExoPlayer's TrackOutput, renamed.
package extractor;

public interface TrackSink {
}
