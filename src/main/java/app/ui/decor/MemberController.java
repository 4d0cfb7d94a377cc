/*
 * A ChatSource on a FileView that collects messages for its ItemHolder and sets contentLoaded once
 * onContentLoaded runs.
 */
package app.ui.decor;

import java.util.ArrayList;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;
import navigation.ChatSource;

public class MemberController extends ChatSource {
    public final ItemHolder adapter = new ItemHolder();
    public final ArrayList<TdApi.Message> messages = new ArrayList<>();
    public boolean contentLoaded;

    public MemberController(FileView manager) {
        super(manager);
    }

    public void onContentLoaded() {
        contentLoaded = true;
    }
}
