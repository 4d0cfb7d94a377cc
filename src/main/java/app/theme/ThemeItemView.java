package app.theme;

import android.content.Context;
import android.view.View;

public class ThemeItemView extends View {
  public ThemeItemView (Context context) {
    super(context);
  }
}
