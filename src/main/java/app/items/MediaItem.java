/*
 * Plain holder of five untyped parts, each null until set.
 */
package app.items;

public final class MediaItem {
  public Object header;
  public Object details;
  public Object firstEntry;
  public Object secondEntry;
  public Object footer;
}
