// Stands in for AndroidX appcompat's MenuPresenter.Callback, renamed.
package menu;

public interface MenuCallbacks {
    void onMenuClosed(MenuModel model, boolean allClosed);

    boolean onSubMenuOpened(MenuModel model);
}
