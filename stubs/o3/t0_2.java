// Stand-in for the media player's track format (renamed library class): its id, rebuilt from a Bundle by O1.
package o3;

public final class t0_2 implements i_2 {
    public static final String KEY_ID = "0";
    public static final h_2 O1 = bundle -> new t0_2(bundle.getString(KEY_ID));

    public final String id;

    public t0_2(String id) {
        this.id = id;
    }
}
