/*
 * Builds a version description: a fixed set of library versions is formatted once when
 * constructed, and versions held in a TaskDelegate store are formatted again on every
 * getDescription call. Each entry is written as name/version, separated by spaces.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {


    /**
     * Its getItems casts its target to a Set, so it must be a delegate whose target is a Set of
     * LibraryVersion.
     */
    public final TaskDelegate store;

    public final String versionString;

    public LibraryVersionList(
            Set<LibraryVersion> currentVersions,
            TaskDelegate store) {
        this.versionString = formatVersions(currentVersions);
        this.store = store;
    }

    /**
     * Entries follow the set's iteration order, with one space between entries and none at the
     * end; an empty set gives an empty string. For example, a/1 and b/2 give "a/1 b/2".
     */
    public static String formatVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            sb.append(libraryVersion.libraryName).append('/').append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public String getDescription() {
        Set<LibraryVersion> registered = store.getItems();
        // With no registered entries the fixed text is returned alone, which avoids a trailing
        // space.
        if (registered.isEmpty()) {
            return versionString;
        }
        return versionString + ' ' + formatVersions(store.getItems());
    }
}
