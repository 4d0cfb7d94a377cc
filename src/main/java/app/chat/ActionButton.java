/*
 * State for one action button bound to a chat controller. It holds animation factors, sizes, image
 * receivers for the icon, preview and overlay, an optional label and drawable, and the current
 * action state from which a sticker source is built.
 */
package app.chat;

import android.graphics.drawable.Drawable;

import app.core.ChatController;
import app.core.FileView;
import app.data.ChatSource;
import app.media.FrameInfo;

public class ActionButton {
  public final ChatController controller;
  public final FileView fileView;
  public boolean closed;
  public ActionState state;
  /**
   * expandFactor starts fully expanded at 1, and pressFactor starts at 0.
   */
  public float expandFactor = 1f, pressFactor;
  public int collapsedSize, expandedSize, collapsedCenterX, collapsedCenterY, iconSize, fallbackShape;
  public final FrameInfo activeReceiver = new FrameInfo(), defaultReceiver = new FrameInfo(), previewReceiver = new FrameInfo();
  public final FrameInfo overlayReceiver = new FrameInfo(), overlayPreviewReceiver = new FrameInfo();
  public Object overlaySource;
  public ButtonLabel label;
  public Drawable iconDrawable;

  public ActionButton(ChatController controller) {
    this.controller = controller;
    this.fileView = controller.session;
  }

  public void close() {
    closed = true;
  }

  /**
   * Returns null unless there is a state carrying a sticker; the set id comes from that same
   * state.
   */
  public ChatSource getStickerSource() {
    return state != null && state.sticker != null ? new ChatSource(state.sticker, state.setId) : null;
  }

  public static int iconCenterX(ActionButton button) {
    return button.defaultReceiver.centerX();
  }

  public static int iconCenterY(ActionButton button) {
    return button.defaultReceiver.centerY();
  }
}
