// Stands in for AndroidX WindowInsetsCompat's builder implementation (30).
package insets;

public class InsetsBuilder30 {
}
