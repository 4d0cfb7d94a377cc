// Stand-in for the media player's deferred parse of a value (renamed library interface).
package lazy;

import parsed.ParsedValue;
import parsing.ParsingException;

public interface LazyParser {
    ParsedValue parse() throws ParsingException;
}
