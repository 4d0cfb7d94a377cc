// Stand-in for the event transport library's injected provider (renamed interface).
package inject;

public interface Sender {
    Object get();
}
