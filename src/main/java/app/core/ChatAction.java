package app.core;

/**
 * Receives the details of a bank card found in a chat.
 */
public interface ChatAction {
    void onBankCardInfo(int requestId, CharSequence cardNumber, CardDetails details);
}
