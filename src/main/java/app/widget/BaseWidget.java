/*
 * A bare View subclass that adds nothing beyond the context constructor.
 */
package app.widget;

import android.content.Context;
import android.view.View;

public class BaseWidget extends View {
  public BaseWidget (Context context) {
    super(context);
  }
}
