// Stands in for the GL helper library's program location: kind 1 looks up an attribute, kind 2 a uniform.
package items;

import android.opengl.GLES20;

import glutil.GlUtil;

public final class GlProgramLocation {
	public final int value;

	public GlProgramLocation(int program, int kind, String name) {
		this.value = kind == 1 ? GLES20.glGetAttribLocation(program, name) : GLES20.glGetUniformLocation(program, name);
		GlUtil.checkGlError("location of " + name);
	}
}
