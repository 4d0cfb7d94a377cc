/*
 * An EditText whose getText overload returns the plain string, optionally trimmed, as formatted
 * text with no entities, so any styling is dropped.
 */
package app.messages;

import android.content.Context;
import android.widget.EditText;

import org.drinkless.tdlib.TdApi;

public class InputView extends EditText {
    public InputView(Context context) {
        super(context);
    }

    public TdApi.FormattedText getText(boolean trim) {
        String text = getText().toString();
        return new TdApi.FormattedText(trim ? text.trim() : text, null);
    }
}
