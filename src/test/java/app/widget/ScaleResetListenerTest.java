/*
 * Checks that ScaleResetListener returns an ImageHost's image view to scale 1 once a scale
 * animation finishes, with the animation driven on Robolectric's main looper.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScaleResetListenerTest {
	@Test
	public void zoomIsResetWhenTheAnimationEnds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageHost host = new ImageHost(activity);
		activity.setContentView(host.imageView);
		host.imageView.animateScale(3f, new ScaleResetListener(host));
		// Advancing the main looper clock by one second lets the 3x animation complete and fire
		// the listener.
		ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(1f, host.imageView.getScale(), 0f);
	}
}
