// Stand-in for the media player's ExoPlayerImpl: the analytics sink it reports to.
package player;

import analytics.AnalyticsSink;

public class ExoPlayerImpl {
  public final AnalyticsSink analyticsSink;

  public ExoPlayerImpl(AnalyticsSink analyticsSink) {
    this.analyticsSink = analyticsSink;
  }
}
