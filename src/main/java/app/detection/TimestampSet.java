/*
 * Copies six timestamp fields out of a ViewConfig, casting each one to Long.
 */
package app.detection;

import app.views.ViewConfig;

public final class TimestampSet {
   public final Long firstTimestamp;
   public final Long secondTimestamp;
   public final Long thirdTimestamp;
   public final Long fourthTimestamp;
   public final Long fifthTimestamp;
   public final Long sixthTimestamp;

   /**
    * A null field stays null; a value of any other type makes the constructor throw
    * ClassCastException.
    */
   public TimestampSet(ViewConfig config) {
      this.firstTimestamp = (Long)config.firstTimestamp;
      this.secondTimestamp = (Long)config.secondTimestamp;
      this.thirdTimestamp = (Long)config.thirdTimestamp;
      this.fourthTimestamp = (Long)config.fourthTimestamp;
      this.fifthTimestamp = (Long)config.fifthTimestamp;
      this.sixthTimestamp = (Long)config.sixthTimestamp;
   }
}
