/*
 * Holds the playback state of one GIF: its file and GifFile, timing and position fields, a frame
 * count, status and flag bits, a result handler, and a lock object for callers to synchronize on.
 */
package media;

import java.io.File;

import org.drinkless.tdlib.Client;

public class GifAnimation {
  public final Object lock = new Object();
  public final File file;
  public final GifFile gifFile;
  public long sourceId;
  public double duration;
  public int frameCount;
  public double endPosition;
  public double position;
  public int status;
  public int flags;
  public Client.ResultHandler resultHandler;

  public GifAnimation (File file, GifFile gifFile) {
    this.file = file;
    this.gifFile = gifFile;
  }

  public int getFrameCount () {
    return frameCount;
  }

  public void onLoaded () {
    // Clears only the bit with value 2 and leaves the other flag bits as they are, so flags 7
    // becomes 5.
    flags &= ~2;
    status = 1;
  }
}
