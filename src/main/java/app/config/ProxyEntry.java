package app.config;

public class ProxyEntry {
    public long ping = -1;
    public int id;
    public int pingRequestId;
    public int rank;

    public ProxyEntry(int id) {
        this.id = id;
    }
}
