// Stand-in for the media player's extractor output (renamed library class); only passed through.
package bits;

public final class TrackOutputs {
}
