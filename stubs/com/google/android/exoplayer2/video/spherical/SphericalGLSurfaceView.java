// Stands in for the media player library's 360-degree video view: only the surfaces and their listeners (no GL rendering here).
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import player.SurfaceListener;

public class SphericalGLSurfaceView {
    public final CopyOnWriteArrayList<SurfaceListener> videoSurfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
