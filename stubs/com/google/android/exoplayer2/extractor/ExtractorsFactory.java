// Stand-in for the media player's extractors factory (renamed library interface).
package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors(Uri uri, Map responseHeaders);
}
