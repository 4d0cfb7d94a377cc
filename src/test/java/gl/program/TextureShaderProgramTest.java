/*
 * Building a TextureShaderProgram must yield a nonzero program id, a vertex buffer with capacity
 * 8, and an identity 4x4 matrix. The test then calls use and unuse as a pair.
 */
package gl.program;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureShaderProgramTest {
	@Test
	public void programIsCompiledLinkedAndUsed() {
		TextureShaderProgram program = new TextureShaderProgram();
		// An id of 0 would mean the program was not created.
		assertTrue(program.programId != 0);
		assertEquals(8, program.vertexBuffer.capacity());
		assertArrayEquals(new float[] {1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f}, program.matrix, 0f);
		program.use();
		program.unuse();
	}
}
