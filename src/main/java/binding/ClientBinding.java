/*
 * Pairs one TDLib result handler with one result listener, both fixed when the object is built.
 */
package binding;

import org.drinkless.tdlib.Client;

public final class ClientBinding {
  public final Client.ResultHandler client;
  public final ResultListener listener;

  public ClientBinding (Client.ResultHandler client, ResultListener listener) {
    this.client = client;
    this.listener = listener;
  }
}
