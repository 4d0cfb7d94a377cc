/*
 * Stores whether a menu is open, set through setMenuOpen.
 */
package app.widget;

public class TapHandler {
	public boolean isMenuOpen;

	public void setMenuOpen(boolean open) {
		isMenuOpen = open;
	}
}
