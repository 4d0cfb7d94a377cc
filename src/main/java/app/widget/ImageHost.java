/*
 * Creates and holds one SubsamplingScaleImageView for the given context.
 */
package app.widget;

import android.content.Context;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ImageHost {
	public final SubsamplingScaleImageView imageView;

	public ImageHost(Context context) {
		this.imageView = new SubsamplingScaleImageView(context);
	}
}
