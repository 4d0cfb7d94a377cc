package app.core;

public class BankCardCallback {
  public boolean needsConfirmation;
}
