package app.detection;

public final class ChatTypes {
    private ChatTypes() {
    }

    public static boolean isChannel(long chatId) {
        return chatId < -1000000000000L;
    }
}
