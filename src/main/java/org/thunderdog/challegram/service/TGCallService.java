/*
 * Holds only a static int counter and cannot be instantiated.
 */
package org.thunderdog.challegram.service;

public final class TGCallService {
  public static int instanceCounter;

  private TGCallService () {
  }
}
