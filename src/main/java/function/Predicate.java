/*
 * A boolean check that takes no argument, unlike java.util.function.Predicate, which tests a
 * value.
 */
package function;

public interface Predicate {
    boolean test();
}
