// Stand-in for the media player's listener event (renamed library interface): invoked on each listener.
package h5;

public interface d_2 {
    void b(Object listener);
}
