/*
 * Extends ChatSource with a position holder, a chat id and a result string; the constructor sets
 * none of them and only passes the FileView up.
 */
package controllers;

import app.core.FileView;
import navigation.ChatSource;
import positions.PositionHolder;

public class UsernameController extends ChatSource {
    public PositionHolder position;
    public long chatId;
    public String result;

    public UsernameController(FileView manager) {
        super(manager);
    }
}
