// Stand-in for the media player's internal player: the analytics sink it reports to.
package player;

import analytics.AnalyticsSink;

public class CallbackHost {
  public final AnalyticsSink analyticsSink;

  public CallbackHost(AnalyticsSink analyticsSink) {
    this.analyticsSink = analyticsSink;
  }
}
