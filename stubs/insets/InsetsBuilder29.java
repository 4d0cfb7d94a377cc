// Stands in for AndroidX WindowInsetsCompat's builder implementation (29).
package insets;

public class InsetsBuilder29 {
}
