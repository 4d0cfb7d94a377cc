// Stand-in for the gated queue's condition.
package app.blocking;

public interface Predicate {
    boolean evaluate();
}
