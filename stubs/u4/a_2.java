// Stand-in for the media player's ad group (renamed library class): its fields, Bundle keys and creator P0.
package u4;

import android.net.Uri;
import o3.h_2;
import o3.i_2;

public final class a_2 implements i_2 {
    public static final String H0 = "0";
    public static final String I0 = "1";
    public static final String J0 = "2";
    public static final String K0 = "3";
    public static final String L0 = "4";
    public static final String M0 = "5";
    public static final String N0 = "6";
    public static final String O0 = "7";
    public static final h_2 P0 = new app.ui.dispatch.DispatchAdapter(25);

    public final long timeUs;
    public final int count;
    public final int originalCount;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    public a_2(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
