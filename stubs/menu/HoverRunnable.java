// Stands in for AndroidX appcompat's delayed hover action: closes the menu shown after the hovered one.
package menu;

import app.version.TaskDelegate;

public final class HoverRunnable implements Runnable {
    public final TaskDelegate delegate;
    public final MenuInfo next;
    public final MenuEntry item;
    public final MenuModel menu;

    public HoverRunnable(TaskDelegate delegate, MenuInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.delegate = delegate;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            ((CascadingPopup) delegate.target).showingMenus.remove(next);
        }
    }
}
