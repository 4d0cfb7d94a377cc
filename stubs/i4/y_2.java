// Stand-in for the media player's codec utilities (renamed library class): the codec profile pattern.
package i4;

import java.util.regex.Pattern;

public final class y_2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");
}
