// Stands in for a library's schema entry list, renamed.
package catalog;

import java.util.ArrayList;
import java.util.List;

public final class EntryCatalog {
    public static final List entries = new ArrayList();

    private EntryCatalog() {
    }
}
