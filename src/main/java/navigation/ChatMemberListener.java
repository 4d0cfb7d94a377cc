/*
 * Callback that binds a member's join status, using a view, a click event, a text view and a
 * holder.
 */
package navigation;

import android.view.View;
import android.widget.TextView;

import app.ui.decor.ClickEvent;
import app.ui.decor.ItemHolder;

public interface ChatMemberListener {
    void bindMemberJoinStatus(View view, ClickEvent holder, TextView textView, ItemHolder member);
}
