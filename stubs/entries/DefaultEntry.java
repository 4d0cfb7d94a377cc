// Stand-in for a renamed library's default list entry.
package entries;

public final class DefaultEntry {
}
