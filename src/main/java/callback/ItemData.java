package callback;

/**
 * The data of a list row that an ItemListController handles.
 */
public class ItemData {
}
