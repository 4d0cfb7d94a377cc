// Stand-in for the media player's track selector (renamed library class), told when a renderer's capabilities change.
package f5;

public class q_2 implements o3.o2_2 {
    public int invalidations;

    public void g() {
        invalidations++;
    }
}
