/*
 * Runnable that ends push processing: it drops one reference on the session, then logs completion
 * under the log id and the session's account id.
 */
package app.push;

import app.core.FileView;
import app.detection.PushLog;

public final class PushFinishTask implements Runnable {
  public final FileView session;
  public final long logId;
  public final int kind;

  public PushFinishTask(FileView session, long logId, int kind) {
    this.session = session;
    this.logId = logId;
    this.kind = kind;
  }

  @Override
  public void run() {
    session.releaseReference();
    PushLog.info(logId, session.accountId, "Finished processing push");
  }
}
