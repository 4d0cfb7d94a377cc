/*
 * Pairs a payload with a fixed owner id; the payload and deadline can be replaced later.
 */
package app.core;

public final class OwnedValue {
  public final long ownerId;
  public Object payload;
  public long deadline;

  public OwnedValue(long id, long deadline, Object payload) {
    this.ownerId = id;
    this.payload = payload;
    this.deadline = deadline;
  }
}
