package app.core;

import app.callback.DraftRequest;

public class MessageCallback {
    public DraftRequest request;
    public boolean highlight;

    public void init() {
        request = null;
        highlight = false;
    }
}
