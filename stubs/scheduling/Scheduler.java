// Stand-in for the event transport library's upload scheduler (renamed interface); only held.
package scheduling;

public interface Scheduler {
}
