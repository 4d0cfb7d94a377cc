// Stand-in for the media player's metadata list (renamed library class).
package metadata;

public final class MetadataList {
    public final Object[] entries;

    public MetadataList(Object[] entries) {
        this.entries = entries;
    }
}
