package app.chat;

import android.content.Context;
import android.view.View;

import app.callback.ChatMessage;
import app.emoji.DensityUtils;

/**
 * A row of the chat list showing one chat.
 */
public class ChatItemView extends View {
  public boolean skipTranslation;
  private ChatMessage chat;

  public ChatItemView(Context context) {
    super(context);
  }

  /** List mode 1 is the compact list; any other the regular one. */
  public static int measureHeight(int listMode) {
    return DensityUtils.dp(listMode == 1 ? 64f : 72f);
  }

  public ChatMessage getChat() {
    return chat;
  }

  public void setChat(ChatMessage chat) {
    this.chat = chat;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), measureHeight(chat != null ? chat.listMode : 0));
  }
}
