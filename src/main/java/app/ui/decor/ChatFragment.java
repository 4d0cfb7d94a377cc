package app.ui.decor;

import app.overlay.OverlayView;

/**
 * The chat list screen: its adapter, its overlay bar and how the list is padded and divided.
 */
public class ChatFragment {
  public final ChatListAdapter messageAdapter;
  public OverlayView overlay;
  public boolean showBottomPadding, showTopDivider;
  public int hiddenFlags;

  public ChatFragment(ChatListAdapter messageAdapter) {
    this.messageAdapter = messageAdapter;
  }
}
