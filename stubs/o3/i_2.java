// Stand-in for the media player's bundleable type (renamed library interface).
package o3;

public interface i_2 {
}
