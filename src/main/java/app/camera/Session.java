package app.camera;

/**
 * An open camera session in a registry.
 */
public class Session {
    public final SessionRegistry registry;
    public boolean closed;

    public Session(SessionRegistry registry) {
        this.registry = registry;
    }

    public void close() {
        closed = true;
    }
}
