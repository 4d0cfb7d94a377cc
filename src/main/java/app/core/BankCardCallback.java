/*
 * Carries a confirmation flag; onResult forwards bank card details to the chat action unchanged.
 */
package app.core;

public class BankCardCallback {
  public boolean needsConfirmation;

  public static void onResult(ChatAction action, int requestId, CharSequence cardNumber, CardDetails details) {
    action.onBankCardInfo(requestId, cardNumber, details);
  }
}
