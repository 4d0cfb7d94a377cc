package app.config;

import java.util.HashMap;

/**
 * Log verbosity levels, by tag; the null tag is the main level.
 */
public class ChatItem {
    public final HashMap<String, Integer> levels = new HashMap<>();

    public void setVerbosity(String tag, int level) {
        levels.put(tag, level);
    }
}
