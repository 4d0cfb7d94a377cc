// Stand-in for the media player's data source interface (renamed library class).
package g5;

public interface l_2 {
}
