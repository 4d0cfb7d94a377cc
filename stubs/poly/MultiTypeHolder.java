// Stand-in for two renamed library classes: the event transport's config builder (kind 20) and the support library's content info before API 25.
package poly;

import android.content.ClipDescription;
import android.net.Uri;
import java.util.Set;
import scheduling.BackendConfig;

public final class MultiTypeHolder {
    public Set flags;
    public long delta;
    public long maxDelay;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public MultiTypeHolder(int kind) {
    }

    public MultiTypeHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public BackendConfig build() {
        return new BackendConfig(delta, maxDelay, flags);
    }
}
