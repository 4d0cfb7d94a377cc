// Stand-in for one of the media player's container extractors (renamed library class).
package h4;

import com.google.android.exoplayer2.extractor.Extractor;

public final class ContainerExtractor implements Extractor {
}
