// Stand-in for the support library's menu presenter callback (renamed library interface).
package menus;

public interface MenuCallback {
    void onMenuStateChanged(MenuItem menu, boolean closing);

    boolean canShow(MenuItem menu);
}
