// Stand-in for the support library's provided font (renamed library class): a font file's uri, weight and italic flag.
package fontprovider;

import android.net.Uri;
import entries.Entry;

public class UriEntry extends Entry {
    public final Uri uri;

    public UriEntry(Uri uri, int weight, boolean italic) {
        super(weight, italic);
        this.uri = uri;
    }
}
