/*
 * Wraps a reaction type. getKey gives the emoji itself for emoji reactions and the type's string
 * form otherwise; AppContext uses that key to track toggles and to label popups.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

public class ReactionItem {
    public final TdApi.ReactionType type;

    public ReactionItem(TdApi.ReactionType type) {
        this.type = type;
    }

    public String getKey() {
        return type instanceof TdApi.ReactionTypeEmoji ? ((TdApi.ReactionTypeEmoji) type).emoji : String.valueOf(type);
    }
}
