// Stand-in for ExoPlayer's SampleQueue: its DRM session and format, and a reset count.
package media;

import drm.DrmSession;

public final class SampleQueue {
    public DrmSession drmSession;
    public Object eventDispatcher;
    public Object format;
    public int resets;

    public void reset(boolean resetUpstreamFormat) {
        this.resets++;
    }
}
