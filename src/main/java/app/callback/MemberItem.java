/*
 * Wraps a chat member and returns its memberId as the sender id.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

public class MemberItem {
    public final TdApi.ChatMember member;

    public MemberItem(TdApi.ChatMember member) {
        this.member = member;
    }

    public TdApi.MessageSender getSenderId() {
        return member.memberId;
    }
}
