/*
 * Records every changed position in order, duplicates included, alongside an untyped item list.
 */
package app.messages;

import java.util.ArrayList;

public class MessagesAdapter {
    public final ArrayList items = new ArrayList();
    public final ArrayList<Integer> changed = new ArrayList<>();

    public int getItemCount() {
        return items.size();
    }

    public void notifyItemChanged(int position) {
        changed.add(position);
    }
}
