// Stands in for AndroidX OnApplyWindowInsetsListener.
package insets;

import android.view.View;

public interface OnApplyInsetsListener {
    Insets onApplyWindowInsets(View view, Insets insets);
}
