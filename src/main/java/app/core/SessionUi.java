package app.core;

import app.common.CallbackListener;
import app.data.ChatSource;

public class SessionUi {
    public ChatSource stickerSource;
    public long outputChatId;
    public CallbackListener stickerListener;

    public boolean showStickerOptions(ChatSource source, long outputChatId, boolean allowSend, CallbackListener listener, Object options, Object anchor) {
        this.stickerSource = source;
        this.outputChatId = outputChatId;
        this.stickerListener = listener;
        return source.sticker != null;
    }
}
