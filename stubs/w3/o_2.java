// Stand-in for the media player's extension extractor constructor supplier (renamed library interface).
package w3;

import java.lang.reflect.Constructor;

public interface o_2 {
    Constructor n() throws ReflectiveOperationException;
}
