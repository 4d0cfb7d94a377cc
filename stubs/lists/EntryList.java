// Stand-in for a renamed library's immutable entry list.
package lists;

import java.util.Collections;
import java.util.List;

public final class EntryList {
    public final List entries;

    public EntryList(List entries) {
        this.entries = Collections.unmodifiableList(entries);
    }
}
