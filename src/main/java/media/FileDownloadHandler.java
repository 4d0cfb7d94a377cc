/*
 * Takes a file result for a GIF animation, copies its state into the owner's target, and posts the
 * animation's loaded callback to the GIF bridge thread once the file is complete. Otherwise it
 * sets a flag on the animation and may request a download. The one other handled result is only
 * logged as a failure, and any other result is ignored.
 */
package media;

import app.callback.UserUtils;

import files.FileUtils;
import org.drinkless.tdlib.TdApi;
import org.drinkless.tdlib.Client;
import org.thunderdog.challegram.Log;
import org.thunderdog.challegram.loader.gif.GifBridge;

/**
 * Handles file results and starts downloading the file if it is not complete yet.
 */
public final class FileDownloadHandler implements Client.ResultHandler {
  public final GifAnimation animation;
  public final DownloadOwner owner;

  @Override
  public final void onResult (TdApi.Object object) {
    switch (object.getConstructor()) {
      case 1263291956: {
        TdApi.File file = (TdApi.File) object;
        FileUtils.update(file, owner.target);
        if (file.local.isDownloadingCompleted) {
          GifBridge.instance().thread.post(animation::onLoaded, 0L);
        } else {
          animation.flags |= 2;
          // Requests a download only when none is running, and routes its results to the
          // animation's own handler rather than back here.
          if (!file.local.isDownloadingActive) {
            owner.manager.client().send(new TdApi.DownloadFile(file.id, 1, 0, 0, false), animation.resultHandler);
          }
        }
        break;
      }
      case -1679978726: {
        Log.e(512, "GetFileRemote failed: %s", UserUtils.toErrorString(object));
        break;
      }
    }
  }

  public FileDownloadHandler (GifAnimation animation, DownloadOwner owner) {
    this.animation = animation;
    this.owner = owner;
  }
}
