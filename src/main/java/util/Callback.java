/*
 * Receives a selected index.
 */
package util;

public interface Callback {
    void onResult(int index);
}
