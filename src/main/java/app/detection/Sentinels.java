/*
 * Three distinct LockMarker instances, each created once when the class is initialized.
 */
package app.detection;

import app.locks.LockMarker;

public abstract class Sentinels {
   public static final LockMarker FIRST_LOCK = new LockMarker();
   public static final LockMarker SECOND_LOCK = new LockMarker();
   public static final LockMarker THIRD_LOCK = new LockMarker();
}
