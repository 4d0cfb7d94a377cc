/*
 * A section of a list, holding its items in one mutable list.
 */
package app.tasks;

import java.util.ArrayList;

public class ListSection {
    public final ArrayList items = new ArrayList();
}
