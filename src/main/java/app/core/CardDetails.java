package app.core;

import org.drinkless.tdlib.TdApi;

/**
 * The details the messaging client gives for a bank card.
 */
public class CardDetails {
    public final TdApi.Object info;

    public CardDetails(TdApi.Object info) {
        this.info = info;
    }
}
