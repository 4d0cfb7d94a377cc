// Stands in for ExoPlayer's SeekMap, renamed.
package extractor;

public interface SeekIndex {
}
