// Stand-in for the media player's extractors factory (renamed library interface).
package w3;

import android.net.Uri;
import java.util.Map;

public interface i_2 {
    l_2[] i(Uri uri, Map responseHeaders);
}
