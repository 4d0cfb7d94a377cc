package app.transport;

/**
 * The backend that a batch of events goes to.
 */
public class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
