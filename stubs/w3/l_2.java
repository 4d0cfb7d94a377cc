// Stand-in for the media player's extractor (renamed library interface).
package w3;

public interface l_2 {
}
