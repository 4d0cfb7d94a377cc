/*
 * Checks FileDownloadHandler's two paths. An incomplete file update sets flag 2 and sends, from
 * another thread, a DownloadFile request for file 5 with priority 1 through the account's client.
 * A completed update is copied into the target file and then loads the animation on the GifBridge
 * thread, which clears the flags and sets status 1.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.core.FileView;
import app.core.GlobalState;

import java.io.File;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.thunderdog.challegram.loader.gif.GifBridge;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadHandlerTest {
  /**
   * The id of 5 and the local path match the GifFile and File given to the animation below.
   */
  private static TdApi.File file (boolean completed) {
    TdApi.File file = new TdApi.File();
    file.id = 5;
    file.local = new TdApi.LocalFile();
    file.local.path = "/data/anim.mp4";
    file.local.isDownloadingCompleted = completed;
    return file;
  }

  @Test
  public void incompleteFileIsDownloadedAndCompleteFileLoaded () throws Exception {
    FileView session = GlobalState.instance().account(0);
    TdApi.File target = file(false);
    GifAnimation animation = new GifAnimation(new File("/data/anim.mp4"), new GifFile(5));
    FileDownloadHandler handler = new FileDownloadHandler(animation, new DownloadOwner(session, target));
    // The handler is set on the animation so that results for it arrive at this handler.
    animation.resultHandler = handler;

    handler.onResult(file(false));
    assertEquals(2, animation.flags);
    TdApi.DownloadFile request = null;
    // The request is sent from another thread, so this polls up to 500 times 10 ms under the
    // client's lock. If nothing arrives, request stays null and the next assertion fails with an
    // exception.
    for (int i = 0; i < 500 && request == null; i++) {
      Thread.sleep(10);
      synchronized (session.client()) {
        for (TdApi.Function sent : session.client().sent) {
          if (sent instanceof TdApi.DownloadFile) {
            request = (TdApi.DownloadFile) sent;
          }
        }
      }
    }
    assertEquals(5, request.fileId);
    assertEquals(1, request.priority);

    handler.onResult(file(true));
    // The completed state is copied into the target file passed to DownloadOwner.
    assertTrue(target.local.isDownloadingCompleted);
    // The load is posted to the GifBridge looper, which must be drained before the flags and
    // status are checked.
    shadowOf(GifBridge.instance().thread.getLooper()).idle();
    assertEquals(0, animation.flags);
    assertEquals(1, animation.status);
  }
}
