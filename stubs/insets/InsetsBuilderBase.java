// Stands in for AndroidX WindowInsetsCompat's builder implementation (Base).
package insets;

public class InsetsBuilderBase {
}
