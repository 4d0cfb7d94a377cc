// Stands in for AndroidX appcompat's MenuBuilder, renamed.
package menu;

public class MenuModel {
}
