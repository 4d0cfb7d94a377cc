/*
 * Holds one chat's message-screen state: the shown messages, the draft, loading and dismissed
 * flags, and a MessagesManager. updateDraft refreshes the draft from tdlib.chatInfo, clearDraft
 * drops it, and sendMessage sends text through the TDLib client.
 */
package app.ui.decor;

import android.content.Context;

import java.util.ArrayList;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;
import app.overlay.OverlayView;

/**
 * State shared by the message screens, and a message screen's overlay bar.
 */
public class MessageController {
    public TdApi.ChatType chatType;
    public boolean hasPendingEdit;
    public int pendingEditMode;

    public TdApi.ChatType getChatType() {
        return chatType;
    }

    /**
     * Resets hasPendingEdit together with the draft; pendingEditMode keeps its value.
     */
    public void clearDraft() {
        draft = null;
        hasPendingEdit = false;
    }

    /**
     * Wraps the text in a FormattedText with no entities and sends it to chatId with no result
     * handler, so nothing here learns whether the send worked.
     */
    public void sendMessage(String text, boolean disableWebPagePreview, boolean clearDraft, TdApi.MessageSendOptions options) {
        tdlib.client().send(new TdApi.SendMessage(chatId, 0, 0, options, null, new TdApi.InputMessageText(new TdApi.FormattedText(text, null), disableWebPagePreview, clearDraft)), null);
    }

    public OverlayView overlay;

    /** The container of the message screen changed its size: its overlay is drawn again. */
    public static void onContainerChanged(MessageController controller) {
        // Either link may be null, so the redraw happens only when both the overlay and its touch
        // target are set.
        if (controller.overlay != null && controller.overlay.touchTarget != null) {
            controller.overlay.touchTarget.invalidate();
        }
    }

    public final Context context;

    public final FileView tdlib;

    public final long chatId;

    public final ArrayList<TdApi.Message> shownMessages = new ArrayList<>();

    public TdApi.DraftMessage draft;

    public TdApi.GetChatMessageByDate pendingDateRequest;

    public final MessagesManager messagesManager = new MessagesManager();

    public boolean loading;

    public boolean dismissed;

    public MessageController(Context context, FileView tdlib, long chatId) {
        this.context = context;
        this.tdlib = tdlib;
        this.chatId = chatId;
    }

    public long chatId() {
        return chatId;
    }

    public TdApi.DraftMessage draft() {
        return draft;
    }

    /**
     * Appends, so a message shown twice appears twice in shownMessages.
     */
    public void showMessage(TdApi.Message message, boolean highlight, boolean scroll) {
        shownMessages.add(message);
    }

    public void updateDraft(boolean animated) {
        // chatInfo may give null for an unknown chat; the draft then becomes null instead of
        // keeping its old value.
        TdApi.Chat chat = tdlib.chatInfo(chatId);
        draft = chat != null ? chat.draftMessage : null;
    }

    public void updateLoadingState(boolean loading, boolean animated) {
        this.loading = loading;
    }

    public void dismiss() {
        dismissed = true;
    }

    public void onLocationReceived(android.location.Location location, app.location.SingleLocationRequest.Listener callback) {
        // Hands the location on synchronously, on the caller's thread.
        callback.onLocation(location);
    }
}
