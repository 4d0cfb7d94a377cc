// Stand-in for ML Kit's InputImage over an NV21 buffer, with its image logging.
package app.camera;

import android.util.Log;

import java.nio.ByteBuffer;

public final class InputImage {
    public final ByteBuffer buffer;
    public final int width;
    public final int height;
    public final int rotation;

    /**
     * Nothing is checked, unlike ML Kit's fromByteBuffer, which rejects a bad rotation or format.
     */
    public InputImage(ByteBuffer buffer, int width, int height, int rotation) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public static void logImage(int format, int source, int height, int width, int size, int rotation, long startMs) {
        Log.d("InputImage", "format " + format + " source " + source + " " + width + "x" + height + " size " + size + " rotation " + rotation + " at " + startMs);
    }
}
