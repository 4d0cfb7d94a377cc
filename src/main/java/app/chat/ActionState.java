package app.chat;

public class ActionState {
  public boolean active, tinted;

  public boolean isActive() {
    return active;
  }

  public boolean needsTint() {
    return tinted;
  }
}
