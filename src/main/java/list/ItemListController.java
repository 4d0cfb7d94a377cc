package list;

import callback.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items of its list as their rows are bound.
 */
public class ItemListController {
    public final List<ItemData> items = new ArrayList<>();

    public static void handleItem(ItemListController controller, ItemData item) {
        if (!controller.items.contains(item)) {
            controller.items.add(item);
        }
    }
}
