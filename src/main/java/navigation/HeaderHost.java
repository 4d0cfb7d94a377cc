/*
 * Exposes a HeaderTabsView through getTopView.
 */
package navigation;

public interface HeaderHost {
    HeaderTabsView getTopView();
}
