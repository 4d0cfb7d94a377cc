// Stand-in for the media player's track group array (renamed library class).
package t4;

import o3.i_2;

public final class y0_2 implements i_2 {
    public static final String Y = "0";

    public final x0_2[] groups;

    public y0_2(x0_2... groups) {
        this.groups = groups;
    }
}
