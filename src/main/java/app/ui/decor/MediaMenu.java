/*
 * Shows a one-field text prompt as an AlertDialog on the given context.
 */
package app.ui.decor;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Menus and prompts of a screen.
 */
public class MediaMenu {
    public final Context context;

    public MediaMenu(Context context) {
        this.context = context;
    }

    /**
     * Save passes the raw, untrimmed and possibly empty text to callback.onInput. Cancel closes
     * the dialog with no listener. The returned dialog is already showing.
     */
    public AlertDialog showInput(String title, String hint, int saveRes, int cancelRes, String value, VerbosityCallback callback, boolean allowEmpty) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setText(value);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(saveRes, (dialog, which) -> callback.onInput(input.getText().toString()))
                .setNegativeButton(cancelRes, null)
                .show();
    }
}
