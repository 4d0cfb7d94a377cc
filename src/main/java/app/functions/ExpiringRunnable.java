package app.functions;

/**
 * A Runnable that also reports a validity flag through isValid.
 */
public interface ExpiringRunnable extends Runnable {
  boolean isValid();
}
