// Stand-in for the support library's sub-menu builder (renamed library class): a menu inside a parent menu.
package menus;

public class SubMenuBuilder extends MenuItem {
    public final MenuItem parent;
    public final Object item;

    public SubMenuBuilder(MenuItem parent, Object item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuItem getRootMenu() {
        return parent.getRootMenu();
    }
}
