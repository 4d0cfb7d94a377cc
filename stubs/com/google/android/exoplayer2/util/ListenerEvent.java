// Stand-in for the media player's listener event (renamed library interface): invoked on each listener.
package com.google.android.exoplayer2.util;

public interface ListenerEvent {
    void invoke(Object listener);
}
