/*
 * Callback interface through which a message click is passed, together with its view, click event,
 * text view and holder.
 */
package listener;

import android.view.View;
import android.widget.TextView;

import app.ui.decor.ClickEvent;
import app.ui.decor.ItemHolder;

public interface ChatEventListener {
    void onMessageClick(View view, ClickEvent event, TextView textView, ItemHolder holder);
}
