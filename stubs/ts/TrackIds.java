// Stand-in for the media player's track id generator (renamed library class); only passed through.
package ts;

public final class TrackIds {
}
