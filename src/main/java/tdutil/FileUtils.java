/*
 * Copies TDLib chat member statuses.
 */
package tdutil;

import org.drinkless.tdlib.TdApi;

public final class FileUtils {
    private FileUtils() {
    }

    public static TdApi.ChatMemberStatus copyStatus(TdApi.ChatMemberStatus status) {
        // Creators keep their title, anonymity and membership.
        if (status instanceof TdApi.ChatMemberStatusCreator) {
            TdApi.ChatMemberStatusCreator creator = (TdApi.ChatMemberStatusCreator) status;
            return new TdApi.ChatMemberStatusCreator(creator.customTitle, creator.isAnonymous, creator.isMember);
        }
        if (status instanceof TdApi.ChatMemberStatusAdministrator) {
            TdApi.ChatMemberStatusAdministrator admin = (TdApi.ChatMemberStatusAdministrator) status;
            // Administrator rights are rebuilt from isAnonymous alone, so every other right takes
            // the constructor default.
            return new TdApi.ChatMemberStatusAdministrator(admin.customTitle, admin.canBeEdited, new TdApi.ChatAdministratorRights(admin.rights.isAnonymous));
        }
        // Any other status is returned as the same object, not a copy.
        return status;
    }
}
