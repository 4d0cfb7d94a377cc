/*
 * Final subclass of VoiceReplyReceiver that adds nothing of its own.
 */
package app.ui.core;

public final class VoiceReply extends VoiceReplyReceiver {
}
