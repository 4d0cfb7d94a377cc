// Stand-in for the media player's audio sink listener (renamed library interface).
package com.google.android.exoplayer2.audio;

public interface AudioSinkListener {
    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioCapabilitiesChanged();

    void onAudioSinkError(Exception audioSinkError);

    void onOffloadBufferFull();

    void onPositionDiscontinuity();

    void o();

    void onOffloadBufferEmptying();

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
