/*
 * Typed snapshot of a MediaItem: its header, details, two entries and footer are copied once and
 * cast to their component types.
 */
package app.detection;

import app.items.MediaItem;

public final class ComponentBundle {
   public final ComponentHeader header;
   public final ComponentDetails details;
   public final ComponentEntry firstEntry;
   public final ComponentEntry secondEntry;
   public final ComponentFooter footer;

   /**
    * Each cast throws ClassCastException if the item holds a different type; null fields stay
    * null.
    */
   public ComponentBundle(MediaItem item) {
      this.header = (ComponentHeader)item.header;
      this.details = (ComponentDetails)item.details;
      this.firstEntry = (ComponentEntry)item.firstEntry;
      this.secondEntry = (ComponentEntry)item.secondEntry;
      this.footer = (ComponentFooter)item.footer;
   }
}
