/*
 * A Runnable that, when run, copies value into the FileView's emulatorMode flag; run does not use
 * kind.
 */
package app.core;

public final class UiTask implements Runnable {
    public final int kind;
    public final FileView view;
    public final boolean value;

    public UiTask(int kind, FileView view, boolean value) {
        this.kind = kind;
        this.view = view;
        this.value = value;
    }

    @Override
    public void run() {
        view.emulatorMode = value;
    }
}
