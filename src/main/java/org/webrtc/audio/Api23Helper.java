/*
 * Each method forwards its arguments to one Android framework call, covering playback parameters,
 * AudioTrack writes and builders, notification actions and icons, output devices and system
 * services; C and p do nothing.
 */
package org.webrtc.audio;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.PlaybackParams;

import java.nio.ByteBuffer;

public abstract class Api23Helper {
    public static PlaybackParams setFailOnFallback(PlaybackParams playbackParams) {
        // Playback fails instead of falling back when the requested speed or pitch cannot be met.
        return playbackParams.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }

    public static Object getAppOpsManager(Context context) {
        // Returned as Object; getSystemService can yield null when the service is unavailable.
        return context.getSystemService(AppOpsManager.class);
    }

    public static void C() {
    }

    public static void p() {
    }

    public static int writeNonBlocking(AudioTrack track, ByteBuffer buffer, int size, long dataSize) {
        // A non-blocking write may accept fewer bytes than size, or return a negative error code;
        // dataSize goes to the platform call's timestamp argument.
        return track.write(buffer, size, AudioTrack.WRITE_NON_BLOCKING, dataSize);
    }

    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }

    public static AudioTrack.Builder createAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static PlaybackParams createPlaybackParams() {
        return new PlaybackParams();
    }

    public static void setBigLargeIcon(Notification.BigPictureStyle builder, Icon icon) {
        builder.bigLargeIcon(icon);
    }

    public static void setPreferredDevice(AudioTrack track, AudioDeviceInfo deviceInfo) {
        track.setPreferredDevice(deviceInfo);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // Lists output devices only, not inputs.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }
}
