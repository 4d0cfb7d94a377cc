/*
 * Marks a handler as a RequestQueue and adds no members.
 */
package app.callback;

import app.functions.RequestQueue;

public interface MultiHandler extends RequestQueue {
}
