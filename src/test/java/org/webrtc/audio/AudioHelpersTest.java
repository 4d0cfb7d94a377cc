/*
 * Checks two platform helpers under Robolectric. The first clears a notification builder's
 * remote-input history, so the built notification carries none. The second builds playback params
 * whose audio fallback mode is set to fail.
 */
package org.webrtc.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.media.PlaybackParams;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioHelpersTest {
    @Test
    public void replyHistoryIsCleared() {
        // The builder is seeded with one history entry so that clearing has something to remove.
        Notification.Builder builder = new Notification.Builder(RuntimeEnvironment.getApplication(), "calls")
                .setRemoteInputHistory(new CharSequence[] {"hi"});
        Api24Helper.clearRemoteInputHistory(builder);
        assertNull(builder.build().extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY));
    }

    @Test
    public void playbackParamsFailOnFallback() {
        PlaybackParams params = Api23Helper.createPlaybackParams();
        // The mode is read off the value that setFailOnFallback returns.
        assertEquals(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL, Api23Helper.setFailOnFallback(params).getAudioFallbackMode());
    }
}
