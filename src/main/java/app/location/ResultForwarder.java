package app.location;

import com.google.android.gms.common.api.Status;

import api.ResultHolder;

import app.camera3.StatusExceptions;

import api.StatusException;

import tasks.Completer;

/**
 * Forwards a StatusResult to one of two targets. Kind 0 passes the status through to a
 * ResultHolder unchanged, even when it is null. Kind 1 turns it into a completion or an exception
 * on a Completer.
 */
public final class ResultForwarder extends StatusCallback {

    public final int kind;
    public final Object callback;

    public ResultForwarder(ResultHolder callback) {
        this.kind = 0;
        this.callback = callback;
    }

    public ResultForwarder(Completer completer) {
        this.kind = 1;
        this.callback = completer;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(StatusResult result) {
        switch (this.kind) {
            case 0: {
                ((ResultHolder) this.callback).setResult(result.status);
                break;
            }
            default:
                Status status = result.status;
                // A null status still completes the task, as an exception, so a waiting caller is
                // never left pending.
                if (status == null) {
                    ((Completer) callback).setException(new StatusException(new Status(8, "Got null status from location service")));
                } else if (status.statusCode == 0) {
                    ((Completer) callback).setResult(true);
                } else {
                    ((Completer) callback).setException(StatusExceptions.fromStatus(status));
                }
                break;
        }
    }
}
