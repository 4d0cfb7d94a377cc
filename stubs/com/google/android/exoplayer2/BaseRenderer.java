// Stand-in for the media player's base renderer (renamed library class): a lock and the capabilities listener it guards.
package com.google.android.exoplayer2;

public abstract class BaseRenderer {
    public final Object lock = new Object();
    public RendererCapabilitiesListener rendererCapabilityListener;
}
