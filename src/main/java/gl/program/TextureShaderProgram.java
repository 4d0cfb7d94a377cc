/*
 * Builds a GL program that draws an external OES texture. The static createProgram attaches the
 * two shaders, links them and returns the id. The constructor then looks up two uniform and two
 * attribute locations by name on that id.
 */
package gl.program;

import android.graphics.RectF;
import android.opengl.GLES20;

import anim.GlBuffers;

import app.color.CompatUtils;

import glutil.GlUtil;

import items.GlProgramLocation;

import java.nio.FloatBuffer;

import shared.Shader;

import target.DrawTarget;

import texture.TextureSource;

public final class TextureShaderProgram extends ShaderProgram {

	public final float[] matrix = CompatUtils.copyMatrix(GlUtil.DEFAULT_MATRIX);
	public final GlProgramLocation texMatrixHandle;
	public FloatBuffer vertexBuffer = GlBuffers.createFloatBuffer(8);
	public final GlProgramLocation texCoordHandle;
	public final GlProgramLocation positionHandle;
	public final GlProgramLocation mvpMatrixHandle;
	public final RectF bounds = new RectF();
	public DrawTarget drawer;
	public TextureSource texture;
	public int textureId = -1;

	public TextureShaderProgram() {
		// createProgram is static because it runs before this object's field initialisers. The
		// linked id becomes programId in the base class.
		super(createProgram());

		// Uniform names are passed with 2 and attribute names with 1. Each name must match one
		// declared in the vertex shader below.
		texMatrixHandle = new GlProgramLocation(programId, 2, "uTexMatrix");
		texCoordHandle = new GlProgramLocation(programId, 1, "aTextureCoord");
		positionHandle = new GlProgramLocation(programId, 1, "aPosition");
		mvpMatrixHandle = new GlProgramLocation(programId, 2, "uMVPMatrix");
	}

	private static int createProgram() {
		// The vertex shader multiplies aPosition by uMVPMatrix and passes the texture coordinate
		// through uTexMatrix. The fragment shader samples a samplerExternalOES, which needs the
		// extension line in order to compile.
		Shader[] shaders = {
				new Shader(GLES20.GL_VERTEX_SHADER,
						"uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n"),
				new Shader(GLES20.GL_FRAGMENT_SHADER,
						"#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n")
		};
		int program = GLES20.glCreateProgram();
		GlUtil.checkGlError("glCreateProgram");

		// glCreateProgram returns 0 on failure, so no shader is ever attached to an invalid id.
		if (program == 0) {
			throw new RuntimeException("Could not create program");
		}

		for (Shader shader : shaders) {
			GLES20.glAttachShader(program, shader.handle);
			GlUtil.checkGlError("glAttachShader");
		}

		GLES20.glLinkProgram(program);
		int[] linkStatus = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
		// The info log is read before glDeleteProgram frees the id, so the exception can carry the
		// linker's message.
		if (linkStatus[0] != GLES20.GL_TRUE) {
			String message = "Could not link program: " + GLES20.glGetProgramInfoLog(program);
			GLES20.glDeleteProgram(program);
			throw new RuntimeException(message);
		}

		return program;
	}
}
