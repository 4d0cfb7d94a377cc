// Stands in for the media-transcoding library's time interpolator interface.
package timing;

import app.media.MediaType;

public interface TimeSource {
  long computeElapsed(MediaType type, long timestamp);
}
