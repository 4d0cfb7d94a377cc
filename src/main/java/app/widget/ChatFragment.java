/*
 * Owns a mutable list of ItemModel entries, empty at start.
 */
package app.widget;

import java.util.ArrayList;
import java.util.List;

import model.ItemModel;

public class ChatFragment {
	public final List<ItemModel> items = new ArrayList<>();
}
