package app.widget;

/**
 * Where an image sits inside its source: the inset on each side and each corner's radius.
 */
public class Geometry {
	public int insetTop, insetBottom, insetLeft, insetRight;
	public float radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft;
	public float baseRadius;

	public float minRadius() {
		return baseRadius;
	}
}
