/*
 * Replaces all of a section's items in place with the elements of the given list.
 */
package app.tasks;

import java.util.ArrayList;

public class ListController {
    public final ArrayList<ListSection> sections = new ArrayList<>();

    public void setSectionItems(ListSection section, ArrayList items, boolean animated) {
        section.items.clear();
        section.items.addAll(items);
    }
}
