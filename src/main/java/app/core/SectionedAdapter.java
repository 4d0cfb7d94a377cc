package app.core;

public class SectionedAdapter {
  public boolean scheduled;
  public int version;

  public void invalidate(int flags) {
    version++;
  }
}
