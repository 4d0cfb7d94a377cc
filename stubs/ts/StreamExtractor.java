// Stand-in for the media player's transport stream extractor (renamed library class): the section readers by pid and the tables still awaited.
package ts;

import android.util.SparseArray;

public final class StreamExtractor {
    public final SparseArray readers = new SparseArray();
    public int pendingTables;
}
