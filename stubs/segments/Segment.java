// Stands in for the media-transcoding library's segment: one part of a track, with its duration (a) and the position reached in it (b).
package segments;

public final class Segment {
  public final long duration;
  public final long position;

  public Segment(long duration, long position) {
    this.duration = duration;
    this.position = position;
  }

  public long a() {
    return duration;
  }

  public long b() {
    return position;
  }
}
