// Stand-in for the event transport library's event priority (renamed enum).
package priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
