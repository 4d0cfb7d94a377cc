// Stand-in for the media player's ad playback state (renamed library class): its fields and Bundle keys.
package u4;

import o3.i_2;

public final class b_2 implements i_2 {
    public static final String G0 = "1";
    public static final String H0 = "2";
    public static final String I0 = "3";
    public static final String J0 = "4";

    public final a_2[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public b_2(a_2[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }
}
