/*
 * Classifies chat ids by numeric range, tests TDLib chat types and triggers a keyboard-tap haptic.
 */
package app.detection;

import android.view.HapticFeedbackConstants;
import android.view.View;

import org.drinkless.tdlib.TdApi;

public final class ChatTypes {
    private ChatTypes() {
    }

    /**
     * Ids below -1000000000000 count as channels, so -1000000000123 is one.
     */
    public static boolean isChannel(long chatId) {
        return chatId < -1000000000000L;
    }

    /**
     * Reverses that offset: chat id -1000000000123 gives 123.
     */
    public static long supergroupId(long chatId) {
        return -1000000000000L - chatId;
    }

    public static boolean isUserChat(TdApi.ChatType type) {
        return type instanceof TdApi.ChatTypePrivate;
    }

    public static void performFeedback(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
    }

    /**
     * Strictly between -1000000000000 and 0, so -1000000000000 itself is neither a basic group nor
     * a channel.
     */
    public static boolean isBasicGroup(long chatId) {
        return chatId < 0 && chatId > -1000000000000L;
    }
}
