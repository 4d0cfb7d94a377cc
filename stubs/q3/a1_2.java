// Stand-in for the media player's audio renderer (renamed library class): its event dispatcher, wakeup listener and pending-reset flag.
package q3;

public class a1_2 extends o3.g_2 {
    public final support.EventDispatcher f2;
    public o3.k0_2 p2;
    public boolean n2;

    public a1_2(support.EventDispatcher eventDispatcher) {
        this.f2 = eventDispatcher;
    }
}
