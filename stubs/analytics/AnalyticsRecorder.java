// Stand-in for the media player's analytics collector: keeps the DRM sessions acquired per window.
package analytics;

import java.util.ArrayList;

import source.PeriodId;

public class AnalyticsRecorder implements AnalyticsSink {
  public final ArrayList<Object[]> acquired = new ArrayList<>();

  public void onSessionAcquired(int windowIndex, PeriodId periodId, int state) {
    acquired.add(new Object[] {windowIndex, periodId, state});
  }
}
