package app.ui.decor;

import java.util.ArrayList;

import org.drinkless.tdlib.TdApi;

public class MemberController {
    public final ItemHolder adapter = new ItemHolder();
    public final ArrayList<TdApi.Message> messages = new ArrayList<>();
    public boolean contentLoaded;

    public void onContentLoaded() {
        contentLoaded = true;
    }
}
