// Stand-in for the media player's transfer listener (renamed library interface).
package g5;

public interface s0_2 {
}
