/*
 * Holds the switches that decide how a member signature is printed, and formats class names for
 * it. Arrays get one "[]" per dimension, nested-class "$" becomes ".", and a short name drops the
 * package.
 */
package reflect.member;

public final class DescriptorFormat {

    public static final DescriptorFormat defaultFormat;

    public static String formatName(final Class clazz,
            final String className, final boolean shortName) {
        if (clazz == null) {
            return "ANONYMOUS";
        }
        if (clazz.isArray()) {
            final Class componentType = clazz.getComponentType();
            // Arrays recurse on the component type, so int[][] becomes "int[]" + "[]" and then
            // "int[][]"; the className argument is ignored for arrays.
            return formatName(componentType, componentType.getName(), shortName) + "[]";
        }
        // Example: java.util.Map$Entry prints as "Map.Entry" when short and as
        // "java.util.Map.Entry" otherwise.
        if (shortName) {
            final int i = className.lastIndexOf('.');
            if (i != -1) {
                return className.substring(i + 1).replace('$', '.');
            } else {
                return className.replace('$', '.');
            }
        } else {
            return className.replace('$', '.');
        }
    }
    public int formatIndex;
    public boolean shortParamTypes = true;
    public boolean showTypes = true;
    public boolean showModifiers = false;
    public boolean shortOwnerType = false;

    static {
        // Create predefined formats.
        DescriptorFormat temp;
        temp = new DescriptorFormat();
        temp.shortParamTypes = true;
        temp.showTypes = false;
        temp.showModifiers = false;
        temp.shortOwnerType = true;
        // defaultFormat never sets formatIndex, so it stays 0 and reads and writes slot 0 of each
        // descriptor's cache.
        defaultFormat = new DescriptorFormat();
        defaultFormat.shortParamTypes = true;
        defaultFormat.showTypes = true;
        defaultFormat.showModifiers = false;
        defaultFormat.shortOwnerType = false;
        temp.formatIndex = 1;
        temp = new DescriptorFormat();
        temp.shortParamTypes = false;
        temp.showTypes = true;
        temp.showModifiers = true;
        temp.shortOwnerType = false;
        temp.formatIndex = 2;
    }
}
