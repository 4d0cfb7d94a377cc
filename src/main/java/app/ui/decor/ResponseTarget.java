/*
 * Receives a response object together with one boolean flag.
 */
package app.ui.decor;

public interface ResponseTarget {
    void handleResponse(Object response, boolean flag);
}
