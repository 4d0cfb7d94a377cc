package app.list;

/**
 * A list of categories and its adapter.
 */
public class CategoryView {
    public final CategoryAdapter adapter;

    public CategoryView(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
