/*
 * Pairs a FileView with one chat id; both are fixed at construction.
 */
package app.ui.decor;

import app.core.FileView;

public class MemberRightsController {
    public final FileView tdlib;
    public final long chatId;

    public MemberRightsController(FileView tdlib, long chatId) {
        this.tdlib = tdlib;
        this.chatId = chatId;
    }
}
