// Stand-in for the media player's data source factory (renamed library interface).
package g5;

public interface k_2 {
    l_2 m();
}
