// Stand-in for the media player's track selection override (renamed library class): its fields and Bundle keys.
package f5;

import o3.i_2;

public final class j_2 implements i_2 {
    public static final String X = "0";
    public static final String Y = "1";
    public static final String Z = "2";

    public final int groupIndex;
    public final int type;
    public final int[] tracks;

    public j_2(int groupIndex, int type, int[] tracks) {
        this.groupIndex = groupIndex;
        this.type = type;
        this.tracks = tracks;
    }
}
