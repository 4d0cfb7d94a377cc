/*
 * Exercises SafeImageReader in two roles: as a wrapper around an ImageReaderProxy that hands out
 * tracked images and closes its delegate only after the last image is released, and as a builder
 * that merges option bundles, stages and callbacks into a SessionConfig. FakeImage and FakeReader
 * are minimal implementations. FakeReader's image list feeds both acquire methods, and its stored
 * listener lets the test fire the availability callback by hand. The second test also checks that
 * fromConfig refuses a CaptureConfig without an option unpacker.
 */
package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.Surface;

import app.camera.ImageReaderProxy;
import app.camera.MutableOptionsBundle;
import app.camera.OnImageAvailable;
import app.camera.Option;
import app.camera.SessionConfig;
import app.util.ItemSet;

import detection.ConfigItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class SafeImageReaderTest {
    /**
     * Records close so the test can see that closing the wrapped image reaches the raw one.
     */
    static final class FakeImage implements ImageProxy {
        boolean closed;

        public void close() { closed = true; }
        public int getWidth() { return 4; }
        public int getHeight() { return 3; }
        public Rect getCropRect() { return new Rect(0, 0, 4, 3); }
        public ImageMetadata getMetadata() { return null; }
    }

    static final class FakeReader implements ImageReaderProxy {
        final List<ImageProxy> images = new ArrayList<>();
        OnImageAvailable listener;
        boolean closed;

        /**
         * Both acquire methods pop from the front of the list and return null once it is empty, so
         * a second acquire after the single queued image yields null.
         */
        public ImageProxy acquireLatestImage() { return images.isEmpty() ? null : images.remove(0); }
        public ImageProxy acquireNextImage() { return acquireLatestImage(); }
        /**
         * The executor is ignored; the test later calls the stored listener directly.
         */
        public void setOnImageAvailableListener(OnImageAvailable l, Executor e) { listener = l; }
        public int getHeight() { return 3; }
        public int getWidth() { return 4; }
        public int getImageFormat() { return 35; }
        public int getMaxImages() { return 2; }
        public void clearOnImageAvailableListener() { listener = null; }
        public Surface getSurface() { return null; }
        public void close() { closed = true; }
    }

    @Test
    public void readerHandsOutTrackedImagesAndClosesOnceIdle() {
        FakeReader delegate = new FakeReader();
        FakeImage raw = new FakeImage();
        delegate.images.add(raw);
        SafeImageReader reader = new SafeImageReader(delegate);
        List<ImageReaderProxy> available = new ArrayList<>();
        // Runnable::run executes the callback on the calling thread, so available is filled before
        // the next line runs.
        reader.setOnImageAvailableListener(available::add, Runnable::run);
        // The delegate reports itself, but the outer listener must receive the wrapper, which the
        // identity check below confirms.
        delegate.listener.onImageAvailable(delegate);
        assertSame(reader, available.get(0));

        ImageProxy image = reader.acquireLatestImage();
        // The caller gets a wrapping image rather than the raw one, and count tracks how many
        // wrapped images are still open.
        assertNotSame(raw, image);
        assertEquals(1, reader.count);
        assertNull(reader.acquireNextImage());
        // With one image still open, closeWhenIdle detaches the delegate's listener but must leave
        // the delegate itself open.
        reader.closeWhenIdle();
        assertFalse(delegate.closed);
        assertNull(delegate.listener);
        // The second close must not count twice: after it, count is 0 rather than -1, and reaching
        // zero is what closes the delegate.
        image.close();
        image.close();
        assertTrue(raw.closed);
        assertEquals(0, reader.count);
        assertTrue(delegate.closed);
    }

    @Test
    public void captureConfigBuilderMergesOptionsAndStages() {
        // The no-argument constructor gives an empty builder.
        SafeImageReader builder = new SafeImageReader();
        app.camera.CaptureStage stage = new app.camera.CaptureStage() { };
        // The same stage is added three times and the same surface twice, yet the built config
        // holds one of each, so duplicates are dropped.
        builder.addStages(List.of(stage, stage));
        builder.addStage(stage);
        app.camera.DeferrableSurface surface = new app.camera.DeferrableSurface() { };
        builder.addCallback(surface);
        builder.addCallback(surface);

        Option items = new Option("camerax.items", ItemSet.class, null);
        Option name = new Option("camerax.name", String.class, null);
        ConfigItem a = new ConfigItem();
        ConfigItem b = new ConfigItem();
        MutableOptionsBundle first = MutableOptionsBundle.getInstance();
        // Values for the same option merge by type: the two ItemSets combine into one set of 2
        // items, while the String "one" is replaced by the later "two" along with its "REQUIRED"
        // priority.
        first.insertOption(items, "OPTIONAL", new ItemSet(a));
        first.insertOption(name, "OPTIONAL", "one");
        builder.mergeOptions(first);
        MutableOptionsBundle second = MutableOptionsBundle.getInstance();
        second.insertOption(items, "OPTIONAL", new ItemSet(b));
        second.insertOption(name, "REQUIRED", "two");
        builder.mergeOptions(second);
        // The builder's count becomes config.type, and constructing a reader from the config
        // carries it back into count, 2 both ways.
        builder.count = 2;

        SessionConfig config = builder.buildConfig();
        assertEquals(List.of(stage), config.stages);
        assertEquals(List.of(surface), config.listeners);
        assertEquals(2, config.type);
        assertEquals(2, ((ItemSet) config.options.retrieveOption(items)).items.size());
        assertEquals("two", config.options.retrieveOption(name));
        assertEquals("REQUIRED", config.options.getOptionValue(name));
        assertEquals(2, new SafeImageReader(config).count);

        // A config whose unpacker is null; fromConfig throws IllegalStateException, and the
        // message ends with the config's toString, here "preview".
        app.camera.CaptureConfig noUnpacker = new app.camera.CaptureConfig() {
            public app.camera.OptionUnpacker getOptionUnpacker() { return null; }
            public java.util.Set<Option> listOptions() { return java.util.Set.of(); }
            public Object retrieveOption(Option o) { throw new IllegalArgumentException(); }
            public Object getOptionValue(Option o) { throw new IllegalArgumentException(); }
            public String toString() { return "preview"; }
        };
        assertEquals("Implementation is missing option unpacker for preview",
                assertThrows(IllegalStateException.class, () -> SafeImageReader.fromConfig(noUnpacker)).getMessage());
    }
}
