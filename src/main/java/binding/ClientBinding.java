package binding;

import org.drinkless.tdlib.b_2;

/**
 * Holds a client together with its result listener; both are fixed at construction.
 */
public final class ClientBinding {
  public final b_2 client;
  public final ResultListener listener;

  public ClientBinding (b_2 client, ResultListener listener) {
    this.client = client;
    this.listener = listener;
  }
}
