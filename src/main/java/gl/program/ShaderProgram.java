/*
 * Base for a GL program. It keeps the program id and its shaders. use() binds the program and
 * checks for a GL error; unuse() binds program 0, which means no program.
 */
package gl.program;

import android.opengl.GLES20;

import glutil.GlUtil;

import shared.Shader;

public abstract class ShaderProgram {

	public final int programId;
	public final boolean valid;
	public boolean linked;

	public final Shader[] shaders;

	public final void use() {
		GLES20.glUseProgram(programId);
		GlUtil.checkGlError("glUseProgram");
	}

	public final void unuse() {
		GLES20.glUseProgram(0);
	}

	public ShaderProgram(int program, Shader... shaders) {
		this.programId = program;
		this.valid = true;
		this.shaders = shaders;
	}
}
