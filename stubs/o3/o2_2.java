// Stand-in for the media player's renderer-capabilities listener (renamed library interface).
package o3;

public interface o2_2 {
}
