// Stands in for the GL helper library's drawing constants.
package drawing;

public final class DrawConstants {
	public static float FACTOR = 1f;

	private DrawConstants() {
	}
}
