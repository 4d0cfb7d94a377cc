// Stands in for the GL helper library's utilities: the identity matrix and the GL error check.
package glutil;

import android.opengl.GLES20;

public final class GlUtil {
	public static final float[] DEFAULT_MATRIX = {1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};

	private GlUtil() {
	}

	public static void checkGlError(String op) {
		int error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			throw new RuntimeException(op + ": glError 0x" + Integer.toHexString(error));
		}
	}
}
