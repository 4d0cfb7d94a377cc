package app.camera;

/**
 * Type 0 calls onStart on the owner; any other type dispatches with the owner's host target.
 */
public final class ActionRunnable implements Runnable {

    @Override
    public final void run() {
        ThemeIds target;
        switch (this.type) {
            case 0:
                target = this.owner;
                target.onStart();
                break;

            default:
                target = this.owner;
                target.dispatchMehIfHandled(target.host.target);
                break;
        }
    }

    public final int type;
    public final ThemeIds owner;

    public ActionRunnable(ThemeIds target, int type) {
        this.type = type;
        this.owner = target;
    }

}
