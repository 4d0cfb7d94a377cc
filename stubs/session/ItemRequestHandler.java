// Stands in for a library's paged item loader callback, renamed.
package session;

import java.util.List;

public interface ItemRequestHandler {
    concurrent.ListenableFuture requestItems(List items, int index, int count);
}
