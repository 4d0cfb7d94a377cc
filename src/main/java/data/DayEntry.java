/*
 * Identifies a calendar day as a fixed pair of year and day of year.
 */
package data;

public class DayEntry {
    public final int year;
    public final int dayOfYear;

    public DayEntry(int year, int dayOfYear) {
        this.year = year;
        this.dayOfYear = dayOfYear;
    }
}
