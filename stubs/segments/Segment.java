// Stands in for the media-transcoding library's segment: one part of a track, with its duration and the position reached in it.
package segments;

public final class Segment {
  public final long duration;
  public final long position;

  public Segment(long duration, long position) {
    this.duration = duration;
    this.position = position;
  }

  public long getDuration() {
    return duration;
  }

  public long getPosition() {
    return position;
  }
}
