// Stand-in for the support library's content-info wrapper on API 25 and up (renamed class).
package clips;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ClipSource {
    public final InputContentInfo info;

    public ClipSource(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
