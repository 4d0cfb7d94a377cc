/*
 * Wraps an image proxy so that it reports a fixed size, either the given crop size or the wrapped
 * image's own, plus a crop rectangle clamped to that size. The crop rectangle is written and read
 * under cropLock.
 */
package app.camera3;

import android.graphics.Rect;
import android.util.Size;

public final class CroppedImage extends ForwardingImageProxy {
    public final Object cropLock;
    public Rect cropRect;
    public final ImageMetadata metadata;
    public final int width;
    public final int height;

    public CroppedImage(ImageProxy imageProxy, Size cropSize, ImageMetadata metadata) {
        super(imageProxy);
        this.cropLock = new Object();
        // A null crop size keeps the wrapped image's dimensions, so the crop bounds then match the
        // real image.
        if (cropSize == null) {
            this.width = super.getWidth();
            this.height = super.getHeight();
        } else {
            this.width = cropSize.getWidth();
            this.height = cropSize.getHeight();
        }

        this.metadata = metadata;
    }


    /**
     * Clamps a copy of the rectangle to (0,0,width,height). For example, (-10,5,50,50) on a 40x40
     * image becomes (0,5,40,40), and a rectangle with no overlap becomes empty. Null clears the
     * crop.
     */
    public final void setCropRect(Rect crop) {
        if (crop != null) {
            Rect clamped = new Rect(crop);
            if (!clamped.intersect(0, 0, this.width, this.height)) {
                clamped.setEmpty();
            }

            crop = clamped;
        }

        synchronized (this.cropLock) {
            this.cropRect = crop;

        }
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final ImageMetadata getMetadata() {

        return this.metadata;
    }


    @Override
    public final Rect getCropRect() {
        // Returns a copy, so callers can't change the stored rectangle. With no crop set, the full
        // bounds are returned.
        synchronized (this.cropLock) {
            if (this.cropRect == null) {
                return new Rect(0, 0, this.width, this.height);
            } else {
                return new Rect(this.cropRect);
            }
        }

    }
}
