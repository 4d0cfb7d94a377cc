/*
 * Keeps config items in a hash set, so duplicates collapse, and clone gives a new ItemSet holding
 * the same element references.
 */
package app.util;

import detection.ConfigItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ItemSet {
    public final HashSet items = new HashSet<>();

    public ItemSet(ConfigItem... configItems) {
        this.items.addAll(Arrays.asList(configItems));
    }

    @Override
    public Object clone() {
        ItemSet itemSet = new ItemSet();
        // The copy goes into a fresh set, so later adds or removes on either set leave the other
        // unchanged.
        List list = Collections.unmodifiableList(new ArrayList<>(this.items));
        itemSet.items.addAll(list);
        return itemSet;
    }
}
