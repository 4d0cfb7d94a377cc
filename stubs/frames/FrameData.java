// Stand-in for CameraX's capture packet: image data with its Exif, format, size, crop, rotation, transform and capture result.
package frames;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import image.Exif;

public final class FrameData {
    public final Object payload;
    public final Exif format;
    public final int imageFormat;
    public final Size info;
    public final Rect cropRect;
    public final int rotation;
    public final Matrix transform;
    public final Object metadata;

    public FrameData(Object payload, Exif format, int imageFormat, Size info, Rect cropRect, int rotation, Matrix transform, Object metadata) {
        this.payload = payload;
        this.format = format;
        this.imageFormat = imageFormat;
        this.info = info;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.transform = transform;
        this.metadata = metadata;
    }
}
