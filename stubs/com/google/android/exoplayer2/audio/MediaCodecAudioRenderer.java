// Stand-in for the media player's audio renderer (renamed library class): its event dispatcher, wakeup listener and position-discontinuity flag.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlayerImplInternal;

public class MediaCodecAudioRenderer extends BaseRenderer {
    public final support.EventDispatcher eventDispatcher;
    public ExoPlayerImplInternal.WakeupListener wakeupListener;
    public boolean allowPositionDiscontinuity;

    public MediaCodecAudioRenderer(support.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
