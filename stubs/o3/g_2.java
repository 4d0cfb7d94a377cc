// Stand-in for the media player's base renderer (renamed library class): a lock and the capabilities listener it guards.
package o3;

public abstract class g_2 {
    public final Object a = new Object();
    public o2_2 M0;
}
