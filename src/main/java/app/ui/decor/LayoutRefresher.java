/*
 * Holds a context, a file view, an item holder and a RecyclerView it builds itself; refresh asks
 * that view for a new layout, refreshSendOptions stores options with their enabled flag, and
 * navigate opens the stored URL arguments.
 */
package app.ui.decor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.drinkless.tdlib.TdApi;

import app.callback.ChatItem;
import app.core.FileView;

public class LayoutRefresher {
  public final Context context;
  public final FileView tdlib;
  public final ItemHolder adapter = new ItemHolder();
  public final RecyclerView listView;
  public TdApi.ChatList chatList;
  public ArrayList<ChatItem> chats;
  public UrlArguments arguments;
  public TdApi.MessageSendOptions sendOptions;
  public boolean sendOptionsEnabled;

  public LayoutRefresher(Context context, FileView tdlib) {
    this.context = context;
    this.tdlib = tdlib;
    this.listView = new RecyclerView(context, null);
  }

  public void refresh() {
    listView.requestLayout();
  }

  public void refreshSendOptions(TdApi.MessageSendOptions options, boolean enabled, boolean animated) {
    sendOptions = options;
    sendOptionsEnabled = enabled;
  }

  public void setArguments(UrlArguments arguments) {
    this.arguments = arguments;
  }

  public void navigate() {
    // setArguments must run first, or arguments is null and this throws; FLAG_ACTIVITY_NEW_TASK
    // lets a non-activity context start the activity.
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arguments.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
