// Stand-in for the support library's font family resource (renamed library class): its entries.
package fontres;

public class FontInfo {
    public final Object[] entries;

    public FontInfo(Object[] entries) {
        this.entries = entries;
    }
}
