/*
 * Each method forwards its arguments to one Android framework call, covering audio record
 * timestamps, notification messaging styles and actions, crypto patterns and camera output
 * configurations; B, C, D and l do nothing.
 */
package org.webrtc.audio;

import android.app.Notification;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.Surface;

public abstract class Api24Helper {
    public static void B() {
    }

    public static int getTimestamp(AudioRecord record, AudioTimestamp timestamp) {
        // Timestamp uses the monotonic time base; the int is the platform's status code, not a
        // time.
        return record.getTimestamp(timestamp, AudioTimestamp.TIMEBASE_MONOTONIC);
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        // Passing null clears any remote input history on the builder.
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean state) {
        builder.setAllowGeneratedReplies(state);
    }

    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, CharSequence sender) {
        // Message text, its time and the sender shown with it.
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    public static void setData(Notification.MessagingStyle.Message message, String type, Uri data) {
        // Attaches a MIME type and content URI to the message.
        message.setData(type, data);
    }

    public static Notification.MessagingStyle createMessagingStyle(CharSequence name) {
        return new Notification.MessagingStyle(name);
    }

    public static void addMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
        style.addMessage(message);
    }

    public static void setConversationTitle(Notification.MessagingStyle style, CharSequence title) {
        style.setConversationTitle(title);
    }

    public static void C() {
    }

    public static void D() {
    }

    public static void l() {
    }

    public static MediaCodec.CryptoInfo.Pattern createEmptyPattern() {
        // A pattern with zero encrypted and zero skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static OutputConfiguration createOutputConfiguration(int id, Surface surface) {
        // id is passed as the surface group id for this output surface.
        return new OutputConfiguration(id, surface);
    }
}
