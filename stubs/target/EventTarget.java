// Stand-in for the event transport library's transport context (renamed class): the backend that events go to.
package target;

public final class EventTarget {
    public final String name;

    public EventTarget(String name) {
        this.name = name;
    }
}
