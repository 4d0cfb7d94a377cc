package app.camera;

/**
 * Kind 0 calls onStart on the owner; any other kind dispatches with the owner's host target.
 */
public final class ActionRunnable implements Runnable {

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.onStart();
                break;

            default:
                this.owner.dispatchMehIfHandled(this.owner.host.target);
                break;
        }
    }

    public final int kind;
    public final CameraControl owner;

    public ActionRunnable(CameraControl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
