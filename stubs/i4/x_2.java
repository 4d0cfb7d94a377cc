// Stand-in for the media player's codec score function (renamed library interface).
package i4;

public interface x_2 {
    int k(Object codecInfo);
}
