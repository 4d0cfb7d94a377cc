package app.widget;

import android.graphics.Path;

import app.loader.ResultCallback;
import app.media.FrameInfo;

/**
 * A media item that reveals itself once loaded: its image, preview and thumb receivers, how far
 * it is revealed, and the callback told once it is shown.
 */
public class FileDownloader {
	public static class Content {
		public boolean ready;

		public boolean isReady() {
			return ready;
		}
	}

	public Object media;
	public float alpha = 1f, revealFactor, offset;
	public ResultCallback revealCallback;
	public boolean hideRequested, hideAllowed, waitForContent;
	public final FrameInfo imageReceiver = new FrameInfo(), previewReceiver = new FrameInfo(), thumbReceiver = new FrameInfo();
	public Geometry geometry;
	public int verticalInset, horizontalInset;
	public final Path clipPath = new Path();
	public final Content content = new Content();
}
