// Stands in for the GL helper library's shader: compiles one shader of the given type from its source.
package shared;

import android.opengl.GLES20;

import glutil.GlUtil;

public final class Shader {
	public final int handle;

	public Shader(int type, String source) {
		handle = GLES20.glCreateShader(type);
		GlUtil.checkGlError("glCreateShader type=" + type);
		GLES20.glShaderSource(handle, source);
		GLES20.glCompileShader(handle);
		int[] compiled = new int[1];
		GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, compiled, 0);
		if (compiled[0] == 0) {
			String message = "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(handle);
			GLES20.glDeleteShader(handle);
			throw new RuntimeException(message);
		}
	}
}
