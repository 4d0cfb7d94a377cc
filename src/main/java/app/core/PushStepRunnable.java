/*
 * Runs one step of push processing, selected by the step field, and several steps chain into the
 * next by enqueuing a new instance. Step 2 adds a reference and, when there is a follow-up, queues
 * step 4 on the notification queue; otherwise it queues a finish task. Step 4 schedules step 5
 * unless the account is logging out, and step 5 (the default branch) runs the follow-up. Step 0
 * checks the connection, and steps 1 and 3 finish directly.
 */
package app.core;

import app.detection.PushLog;
import app.push.PushFinishTask;
import app.tasks.IndexedRunnable;

public final class PushStepRunnable implements Runnable {
  public final int step;
  public final FileView session;
  public final Runnable after;
  public final long logId;

  /**
   * This constructor always selects step 3, the only branch that tolerates a null follow-up.
   */
  public PushStepRunnable(long logId, Runnable runnable, FileView fileView) {
    this.step = 3;
    this.session = fileView;
    this.after = runnable;
    this.logId = logId;
  }

  public PushStepRunnable(FileView fileView, long logId, Runnable runnable, int step) {
    this.step = step;
    this.session = fileView;
    this.logId = logId;
    this.after = runnable;
  }

  @Override
  public void run() {
    switch (this.step) {
      // The default branch and step 1 call after without a null check, so they require a non-null
      // follow-up.
      default:
        PushLog.info(this.logId, this.session.accountId, "Finished processing push. Invoking after()", new Object[0]);
        this.after.run();
        break;
      case 1:
        PushLog.info(this.logId, this.session.accountId, "Sync task finished.", new Object[0]);
        this.after.run();
        break;
      case 3:
        int accountId = this.session.accountId;
        Runnable runnable = this.after;
        if (runnable != null) {
          PushLog.info(this.logId, accountId, "Finished processing push. Invoking after()");
          runnable.run();
          break;
        } else {
          PushLog.info(this.logId, accountId, "All notifications displayed. But there's no after() callback.");
          break;
        }
        case 4:
        PushLog.info(this.logId, this.session.accountId, "Making sure we're not in AuthorizationStateLoggingOut", new Object[0]);
        // Step 5 falls into the default branch, which logs and runs the same follow-up.
        this.session.runUnlessLoggingOut(new PushStepRunnable(this.session, this.logId, this.after, 5), false);
        break;
    case 0:
        PushLog.info(this.logId, this.session.accountId, "Connection available. Performing network request to make sure it's still active.", new Object[0]);
        // The follow-up is passed both inside the indexed runnable and on its own.
        this.session.checkConnection(new IndexedRunnable(11, this.after), this.after);
      break;
    case 2:
        PushLog.info(this.logId, this.session.accountId, "Making sure all notifications displayed", new Object[0]);
        this.session.addReference(4);
        NotificationQueue queue = this.session.notificationQueue;
        Runnable callback = this.after;
    // Only a non-null follow-up continues to step 4; without one, a finish task closes the push.
    if (callback != null) {
      queue.enqueue(new PushStepRunnable(this.session, this.logId, this.after, 4));
    } else {
      queue.enqueue(new PushFinishTask(this.session, this.logId, 2));
      }
    }
  }
}
