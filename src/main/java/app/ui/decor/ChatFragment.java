package app.ui.decor;

import app.overlay.OverlayView;
import navigation.ChatSource;

/**
 * The chat list screen: its adapter, its overlay bar and how the list is padded and divided.
 */
public class ChatFragment extends ChatSource {
  public final ChatListAdapter messageAdapter;
  public OverlayView overlay;
  public boolean showBottomPadding, showTopDivider;
  public int hiddenFlags;

  public ChatFragment(ChatListAdapter messageAdapter) {
    super(null);
    this.messageAdapter = messageAdapter;
  }
}
