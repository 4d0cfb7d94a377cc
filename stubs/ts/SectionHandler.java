// Stand-in for the media player's section reader (renamed library class): the table reader it feeds.
package ts;

public final class SectionHandler {
    public final TableReader reader;

    public SectionHandler(TableReader reader) {
        this.reader = reader;
    }
}
