// Stand-in for Play Services' Continuation: turns a finished task into the next result.
package tasks;

public interface Callback {
    Object checkListenerActive(Registration registration) throws Exception;
}
