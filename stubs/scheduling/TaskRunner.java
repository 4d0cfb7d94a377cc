// Stand-in for the event transport library's unit of work run under the store's guard (renamed interface).
package scheduling;

public interface TaskRunner {
    Object processEvents();
}
