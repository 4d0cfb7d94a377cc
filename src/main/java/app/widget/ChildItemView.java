package app.widget;

import android.content.Context;
import android.view.View;

import app.media.TouchRegion;
import model.ItemModel;

/**
 * A row of the sheet's list: the item it shows, the list it belongs to and the area that takes a release.
 */
public class ChildItemView extends View {
	public ItemModel item;
	public ChatFragment fragment;
	public final TouchRegion touchRegion = new TouchRegion();

	public ChildItemView(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		touchRegion.bounds.set(left, top, right, bottom);
	}
}
