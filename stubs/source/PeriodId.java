// Stand-in for the media player's media period id: the period's uid.
package source;

public final class PeriodId {
  public final Object periodUid;

  public PeriodId(Object periodUid) {
    this.periodUid = periodUid;
  }
}
