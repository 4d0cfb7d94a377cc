/*
 * Empty class that menu option clicks refer to.
 */
package app.theme;

public class ThemeOption {
}
