/*
 * Six untyped timestamp slots with no behaviour of their own.
 */
package app.views;

public final class ViewConfig {
  public Object firstTimestamp;
  public Object secondTimestamp;
  public Object thirdTimestamp;
  public Object fourthTimestamp;
  public Object fifthTimestamp;
  public Object sixthTimestamp;
}
