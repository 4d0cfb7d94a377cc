package app.ui.decor;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callback.ChatMessage;
import app.chat.ChatItemView;
import app.emoji.DensityUtils;

/**
 * The chat list's adapter: an optional header row, then one row per chat. Header rows have no
 * chat.
 */
public class ChatListAdapter extends RecyclerView.Adapter {
  public final List<ChatMessage> chats;
  public final boolean hasHeader;

  public ChatListAdapter(List<ChatMessage> chats, boolean hasHeader) {
    this.chats = chats;
    this.hasHeader = hasHeader;
  }

  public ChatMessage getChatAt(int position) {
    int index = hasHeader ? position - 1 : position;
    return index >= 0 && index < chats.size() ? chats.get(index) : null;
  }

  @Override
  public int getItemCount() {
    return chats.size() + (hasHeader ? 1 : 0);
  }

  /** The height of the rows that are no chat, the header. */
  public int getFooterHeight(Object unused) {
    return hasHeader ? DensityUtils.dp(48f) : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    ChatItemView view = new ChatItemView(parent.getContext());
    view.setChat(getChatAt(position));
    return new RecyclerView.ViewHolder(view);
  }
}
