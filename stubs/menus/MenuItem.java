// Stand-in for the support library's menu builder (renamed library class): a menu that can be closed.
package menus;

public class MenuItem {
    public boolean closed;

    public MenuItem getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
