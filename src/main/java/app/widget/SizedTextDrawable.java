/*
 * A lazily created FileHolder list and a pending counter.
 */
package app.widget;

import app.media.FileHolder;

import java.util.ArrayList;

public class SizedTextDrawable {
	public ArrayList<FileHolder> items;
	public int pendingCount;

	public ArrayList<FileHolder> getItems(boolean create) {
		// Without create, a missing list comes back as null.
		if (items == null && create) {
			items = new ArrayList<>();
		}
		return items;
	}

	public boolean hasPending() {
		return pendingCount > 0;
	}
}
