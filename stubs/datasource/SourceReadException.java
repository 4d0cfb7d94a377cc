// Stand-in for a media player data-source error (renamed library class).
package datasource;

import java.io.IOException;

public class SourceReadException extends IOException {
}
