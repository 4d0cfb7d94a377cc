// Stands in for AndroidX RecyclerView.State, renamed.
package app.list;

public class ListState {
}
