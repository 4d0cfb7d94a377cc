// Stand-in for the media player's track group (renamed library class): an id and its formats, with Bundle keys and creator.
package t4;

import o3.h_2;
import o3.i_2;
import o3.t0_2;

public final class x0_2 implements i_2 {
    public static final String Z = "0";
    public static final String F0 = "1";
    public static final h_2 G0 = new app.ui.dispatch.DispatchAdapter(22);

    public final String id;
    public final t0_2[] formats;

    public x0_2(String id, t0_2[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
