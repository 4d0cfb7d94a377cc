// Stand-in for the vector-image parser's attribute lookup (renamed library class): by local name, else by qualified name.
package xml;

import org.xml.sax.Attributes;

public final class XmlAttrs {
    private XmlAttrs() {
    }

    public static String getValue(String name, Attributes attributes) {
        for (int i = 0; i < attributes.getLength(); i++) {
            if (name.equals(attributes.getLocalName(i)) || name.equals(attributes.getQName(i))) return attributes.getValue(i);
        }
        return null;
    }
}
