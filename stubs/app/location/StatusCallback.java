// Stand-in for Play Services location's result-callback base: receives a call's result or its cancel.
package app.location;

public abstract class StatusCallback {
    public abstract void onCancel();

    public abstract void onResult(StatusResult result);
}
