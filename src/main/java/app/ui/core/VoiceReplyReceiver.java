/*
 * Handles a notification's inline reply by reading the text stored under "extra_voice_reply" in
 * the remote-input results. When the intent extras yield notification arguments with a reply
 * target and the text is non-empty, it runs a NotificationTask, built with code 15 and that text,
 * under the arguments' account.
 */
package app.ui.core;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.callback.NotificationTask;

import app.util.FileUtil;

import app.core.NotificationArgs;
import app.core.GlobalState;

public abstract class VoiceReplyReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
    // Broadcasts without remote-input results are ignored.
    if (remoteInput == null) return;
    CharSequence voiceReply = remoteInput.getCharSequence("extra_voice_reply");
    NotificationArgs args = NotificationArgs.fromBundle(intent.getExtras());
    if (args != null && args.replyTarget != null && !FileUtil.isEmpty(voiceReply)) {
      NotificationTask task =
          new NotificationTask(args, 15, voiceReply);
      GlobalState.runWithAccount(context, args.accountId, "reply", task);
    }
  }

}
