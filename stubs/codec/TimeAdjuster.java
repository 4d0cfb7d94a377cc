// Stand-in for the media player's timestamp adjuster (renamed library class); only passed through.
package codec;

public final class TimeAdjuster {
}
