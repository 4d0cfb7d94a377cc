// Stand-in for the vector-image parser's CSS style rule (renamed library class): "name: value" pairs split on ';'.
package xml;

import java.util.HashMap;

public final class StyleRule {
    public final HashMap properties = new HashMap();

    public StyleRule(String style) {
        for (String declaration : style.split(";")) {
            int colon = declaration.indexOf(':');
            if (colon > 0) properties.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
        }
    }
}
