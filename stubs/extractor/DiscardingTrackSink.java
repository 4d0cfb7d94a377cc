// Stands in for ExoPlayer's DiscardingTrackOutput, renamed: a track output that keeps nothing.
package extractor;

public final class DiscardingTrackSink implements TrackSink {
}
