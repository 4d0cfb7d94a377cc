package app.chat;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class ChatSettings {
  public static boolean isRtl () {
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
  }
}
