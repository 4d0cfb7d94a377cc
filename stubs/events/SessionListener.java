// Stand-in for the media player's DRM session event listener.
package events;

import source.PeriodId;

public interface SessionListener {
  void onAcquireStarted();

  void onSessionAcquired(int windowIndex, PeriodId periodId, int state);
}
