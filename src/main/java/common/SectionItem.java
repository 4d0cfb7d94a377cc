/*
 * Pairs two user ids, fixed at construction, with two TdApi.User slots that the constructor leaves
 * null.
 */
package common;

import org.drinkless.tdlib.TdApi;

public class SectionItem {
    public final long firstUserId;
    public final long secondUserId;
    public TdApi.User firstUser;
    public TdApi.User secondUser;

    public SectionItem(long firstUserId, long secondUserId) {
        this.firstUserId = firstUserId;
        this.secondUserId = secondUserId;
    }
}
