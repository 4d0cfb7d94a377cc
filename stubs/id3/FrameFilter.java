// Stand-in for the media player's ID3 frame predicate (renamed library interface).
package id3;

public interface FrameFilter {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
