/*
 * Holds a single mutable long time value.
 */
package org.thunderdog.challegram.video.old;

public class OldVideoEntry {
    public long time;
}
