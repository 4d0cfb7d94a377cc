// Stand-in for the media player's parser error (renamed library class).
package parsing;

import java.io.IOException;

public class MalformedDataException extends IOException {
}
