/*
 * A Runnable that passes its kind to the ContactController's finishRequest when run.
 */
package app.callback;

import app.core.ContactController;

public final class ContactUpdate implements Runnable {
    public final int kind;
    public final ContactController manager;

    public ContactUpdate(int kind, ContactController manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.finishRequest(kind);
    }
}
