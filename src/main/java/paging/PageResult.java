/*
 * Pairs a total count with a list of items; the count is stored independently of the list's size.
 */
package paging;

import java.util.List;

public class PageResult {
    public final int totalCount;
    public final List items;

    public PageResult(int totalCount, List items) {
        this.totalCount = totalCount;
        this.items = items;
    }
}
