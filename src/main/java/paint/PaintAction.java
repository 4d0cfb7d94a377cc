/*
 * Holds an action type with a float array of points, and writes both to a RandomAccessFile in
 * binary form.
 */
package paint;

import java.io.IOException;
import java.io.RandomAccessFile;

public class PaintAction {
    public final int type;
    public final float[] points;

    public PaintAction(int type, float[] points) {
        this.type = type;
        this.points = points;
    }

    public void writeTo(RandomAccessFile out) throws IOException {
        // Layout: the type as a 4-byte int, the point count as a 4-byte int, then each float as 4
        // big-endian bytes, so 3 points take 20 bytes.
        out.writeInt(type);
        out.writeInt(points.length);
        for (float point : points) {
            out.writeFloat(point);
        }
    }
}
