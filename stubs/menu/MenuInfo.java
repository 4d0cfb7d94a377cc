// Stands in for AndroidX appcompat's CascadingMenuPopup.CascadingMenuInfo: a showing menu.
package menu;

public final class MenuInfo {
    public final MenuModel menu;

    public MenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
