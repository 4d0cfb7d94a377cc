/*
 * Single-method contract for objects that report an int element count.
 */
package app.detection;

public interface Sized {
    int size();
}
