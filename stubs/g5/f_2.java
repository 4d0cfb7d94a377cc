// Stand-in for the media player's data source that takes transfer listeners (renamed library interface).
package g5;

public interface f_2 extends l_2 {
    void m(s0_2 transferListener);
}
