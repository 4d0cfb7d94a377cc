// Stand-in for the support library's menu presenter callback (renamed library interface).
package menus;

public interface MenuCallback {
    void onMenuStateChanged(MenuBuilder menu, boolean closing);

    boolean canShow(MenuBuilder menu);
}
