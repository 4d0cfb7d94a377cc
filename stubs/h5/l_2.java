// Stand-in for the media player's release callback (renamed library interface).
package h5;

public interface l_2 {
    void a_4(Object holder);
}
