package app.ui.decor;

import java.util.HashSet;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;
import app.overlay.OverlayView;

/**
 * State shared by the message screens, and a message screen's overlay bar.
 */
public class MessageController {
    public static final HashSet sharedSet = new HashSet();

    public final FileView session;
    public final long chatId;
    public TdApi.ChatType chatType;
    public boolean hasPendingEdit;
    public int pendingEditMode;
    public String draft;

    public MessageController(FileView session, long chatId) {
        this.session = session;
        this.chatId = chatId;
    }

    public TdApi.ChatType getChatType() {
        return chatType;
    }

    public void clearDraft() {
        draft = null;
        hasPendingEdit = false;
    }

    public void sendMessage(String text, boolean disableWebPagePreview, boolean clearDraft, TdApi.MessageSendOptions options) {
        session.client().send(new TdApi.SendMessage(chatId, 0, 0, options, null, new TdApi.InputMessageText(new TdApi.FormattedText(text, null), disableWebPagePreview, clearDraft)), null);
    }

    public OverlayView overlay;

    /** The container of the message screen changed its size: its overlay is drawn again. */
    public static void onContainerChanged(MessageController controller) {
        if (controller.overlay != null && controller.overlay.touchTarget != null) {
            controller.overlay.touchTarget.invalidate();
        }
    }
}
