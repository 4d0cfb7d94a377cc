// Stand-in for Play Services' Task as a continuation reads it: its result.
package tasks;

public interface Registration {
    Object getValue();
}
