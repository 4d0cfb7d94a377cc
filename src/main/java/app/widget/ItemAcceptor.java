package app.widget;

import android.view.View;
import app.media.MediaItem;

/**
 * Decides on a dialog's answer.
 */
public interface ItemAcceptor {
    boolean accept(MediaItem item, View view, boolean confirmed);
}
