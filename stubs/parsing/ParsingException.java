// Stand-in for the media player's parse failure (renamed library class).
package parsing;

public final class ParsingException extends Exception {
    public ParsingException(String message) {
        super(message);
    }
}
