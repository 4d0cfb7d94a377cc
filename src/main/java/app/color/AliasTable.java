/*
 * Loads emoji_aliases.txt, a resource next to this class, once at class load into two parallel
 * arrays in which keys[i] pairs with values[i].
 */
package app.color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AliasTable {
    public static final String[] keys;
    public static final String[] values;

    static {
        List<String> keyList = new ArrayList<>();
        List<String> valueList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AliasTable.class.getResourceAsStream("emoji_aliases.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Each line must hold a tab. The key is the text before the first tab, and the
                // value is everything after it, including any further tabs.
                int tab = line.indexOf('\t');
                keyList.add(line.substring(0, tab));
                valueList.add(line.substring(tab + 1));
            }
        } catch (IOException e) {
            // A read failure becomes an error thrown during class initialization, so the class is
            // unusable afterwards.
            throw new IllegalStateException(e);
        }
        keys = keyList.toArray(new String[0]);
        values = valueList.toArray(new String[0]);
    }

    private AliasTable() {
    }
}
