/*
 * Holds one pending DraftRequest, which init() clears back to null.
 */
package app.core;

import app.callback.DraftRequest;

public class MessageCallback {
    public DraftRequest request;

    public void init() {
        request = null;
    }
}
