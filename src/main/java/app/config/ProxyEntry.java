/*
 * A proxy list entry with an id, a rank, a ping request id and a ping starting at -1.
 */
package app.config;

import org.drinkless.tdlib.TdApi;

public class ProxyEntry {
    public long ping = -1;
    public TdApi.Proxy proxy;

    public int compareWith(ProxyEntry other) {
        // Entries lacking a proxy compare equal. Otherwise the server name orders first, then the
        // port.
        if (proxy == null || other.proxy == null) {
            return 0;
        }
        int result = proxy.server.compareTo(other.proxy.server);
        return result != 0 ? result : Integer.compare(proxy.port, other.proxy.port);
    }

    public int id;

    public int pingRequestId;

    public int rank;

    public ProxyEntry(int id) {
        this.id = id;
    }
}
