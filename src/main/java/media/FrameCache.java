/*
 * Keeps two deques of frames behind one instance lock: commit adds a frame to the tail of ready,
 * and discard adds it to free.
 */
package media;

import java.util.ArrayDeque;

public final class FrameCache {
  public final ArrayDeque<Frame> free = new ArrayDeque<>();
  public final ArrayDeque<Frame> ready = new ArrayDeque<>();

  public synchronized Frame get (boolean remove) {
    // With remove it takes the oldest ready frame; otherwise it peeks at the newest without
    // removing it. Both give null when ready is empty.
    return remove ? ready.pollFirst() : ready.peekLast();
  }

  public synchronized void discard (Frame frame) {
    free.add(frame);
  }

  public synchronized void commit (Frame frame) {
    ready.add(frame);
  }
}
