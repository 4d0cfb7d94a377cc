/*
 * Pairs a count with a TDLib date range.
 */
package stats;

import org.drinkless.tdlib.TdApi;

public class DateRangeHeader {
    public final int count;
    public final TdApi.DateRange range;

    public DateRangeHeader(int count, TdApi.DateRange range) {
        this.count = count;
        this.range = range;
    }
}
