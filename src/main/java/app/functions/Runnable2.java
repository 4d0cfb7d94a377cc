package app.functions;

public interface Runnable2 extends Runnable {
  boolean isValid();
}
