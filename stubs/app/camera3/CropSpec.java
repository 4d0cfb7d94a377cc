// Stand-in for CameraX's immutable image info, built from the frame's size, rotation and sensor-to-buffer transform.
package app.camera3;

import android.graphics.Matrix;

public final class CropSpec implements ImageMetadata {
    public final int width;
    public final int height;
    public final int rotation;
    public final Matrix transform;

    private CropSpec(int width, int height, int rotation, Matrix transform) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.transform = transform;
    }

    public static CropSpec of(int width, int height, int rotation, Matrix transform) {
        return new CropSpec(width, height, rotation, transform);
    }
}
