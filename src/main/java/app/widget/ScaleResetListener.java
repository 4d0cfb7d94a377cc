/*
 * After each animation on the host's image view, resets scale and centre unless the scale already
 * equals the minimum.
 */
package app.widget;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ScaleResetListener extends SubsamplingScaleImageView.DefaultOnAnimationEventListener {
	public final ImageHost host;
	
	public ScaleResetListener(ImageHost host) {
		this.host = host;
	}
	
	@Override
	public final void onComplete() {
		ImageHost host;
		
		if ((host = this.host).imageView.getScale() != host.imageView.getMinScale()) {
			host.imageView.resetScaleAndCenter();
		}
	}
}
