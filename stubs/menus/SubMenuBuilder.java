// Stand-in for the support library's sub-menu builder (renamed library class): a menu inside a parent menu.
package menus;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final Object item;

    public SubMenuBuilder(MenuBuilder parent, Object item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }
}
