package model;

/**
 * A section of a list: the position of its first row and its number of rows.
 */
public class SectionItem {
    public final int position;
    public final int size;

    public SectionItem(int position, int size) {
        this.position = position;
        this.size = size;
    }
}
