// Stand-in for the support library's font entry (renamed library class): its weight and italic flag.
package entries;

public class Entry {
    public final int value;
    public final boolean flag;

    public Entry(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
