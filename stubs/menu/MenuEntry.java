// Stands in for AndroidX appcompat's MenuItemImpl, renamed.
package menu;

public class MenuEntry {
}
