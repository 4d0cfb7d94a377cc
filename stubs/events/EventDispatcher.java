// Stand-in for the media player's DRM session event dispatcher: the window and period it reports for.
package events;

import source.PeriodId;

public class EventDispatcher {
  public final int windowIndex;
  public final PeriodId periodId;

  public EventDispatcher(int windowIndex, PeriodId periodId) {
    this.windowIndex = windowIndex;
    this.periodId = periodId;
  }
}
