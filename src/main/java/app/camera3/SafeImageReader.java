/*
 * Plays one of two roles, chosen by constructor. Built from an ImageReaderProxy, it wraps the
 * reader: it counts acquired images, tags each with a shared close listener, and holds the
 * reader's surface so close can release it. Built with no argument or from a SessionConfig, it
 * instead collects listeners, options, a type, capture stages, a repeating flag and tags, which
 * buildConfig turns into a SessionConfig. The fields change meaning by role. lock is a monitor or
 * a listener set, count is the image count or the type, closed is the closed or repeating flag,
 * and captureStages is a Surface or a stage list.
 */
package app.camera3;

import android.util.ArrayMap;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SafeImageReader implements app.camera.ImageReaderProxy {
    public Object callback;
    public Object delegate;
    public int count;
    public Object tagMap;
    public boolean closed;
    public final Object captureStages;
    public Object lock;

    /**
     * Marks the object closed and sets captureStages to a placeholder, leaving lock, delegate and
     * tagMap null.
     */
    public SafeImageReader(Object value) {
        this.captureStages = app.common.Placeholder.VALUE;
        this.closed = true;
    }

    /**
     * Reader role: count starts at 0, and the same callback instance becomes the close listener of
     * every image handed out.
     */
    public SafeImageReader(app.camera.ImageReaderProxy value) {
        this.lock = new Object();
        this.callback = new ReaderCallback(
                1,
                this
        );
        this.count = 0;
        this.closed = false;
        this.delegate = value;
        this.captureStages = value.getSurface();
    }


    /**
     * Throws if the config has no unpacker. Otherwise, a fresh builder is filled by the unpacker
     * and returned.
     */
    public static SafeImageReader fromConfig(app.camera.CaptureConfig config) {
        app.camera.OptionUnpacker unpacker = config.getOptionUnpacker();
        if (unpacker == null) {
            throw new IllegalStateException("Implementation is missing option unpacker for "
                    + app.util.ConfigDefaults.describe(config, config.toString()));
        } else {
            var builder = new SafeImageReader();
            unpacker.unpack(config, builder);
            return builder;
        }
    }

    public final void addCallback(app.camera.DeferrableSurface listener) {
        ((Set) lock).add(listener);
    }

    /**
     * Stages are kept unique by equals, so adding the same stage twice leaves one entry.
     */
    public final void addStage(app.camera.CaptureStage stage) {
        List stages = (List) captureStages;
        if (stages.contains(stage)) return;
        stages.add(stage);
    }

    public final void addStages(List list) {
        Iterator iterator;
        for (iterator = list.iterator(); iterator.hasNext(); ) addStage((app.camera.CaptureStage) iterator.next());
    }

    @Override
    public final ImageProxy acquireLatestImage() {
        synchronized (lock) {
            ForwardingImageProxy wrapped = null;
            ImageProxy image = ((app.camera.ImageReaderProxy) delegate).acquireLatestImage();

            // A null image from the wrapped reader returns null and leaves the count unchanged.
            if (image != null) {
                count++;
                wrapped = new TrackedImage(image);
                wrapped.addOnImageCloseListener((OnImageCloseListener) callback);
            }

            return wrapped;
        }
    }

    @Override
    public final ImageProxy acquireNextImage() {
        synchronized (lock) {
            ForwardingImageProxy wrapped = null;
            ImageProxy image = ((app.camera.ImageReaderProxy) delegate).acquireNextImage();

            if (image != null) {
                count++;
                wrapped = new TrackedImage(image);
                wrapped.addOnImageCloseListener((OnImageCloseListener) callback);
            }

            return wrapped;
        }

    }

    @Override
    public final void setOnImageAvailableListener(app.camera.OnImageAvailable listener, Executor executor) {
        // The caller's listener is wrapped before being passed to the reader, and the reader never
        // sees it directly.
        synchronized (lock) {
            ((app.camera.ImageReaderProxy)
                    delegate).setOnImageAvailableListener(
                    new ImageAvailableForwarder(this, listener), executor);
        }
    }

    @Override
    public final int getHeight() {
        synchronized (lock) {
            return ((app.camera.ImageReaderProxy) delegate).getHeight();
        }
    }

    @Override
    public final int getWidth() {
        synchronized (lock) {
            return ((app.camera.ImageReaderProxy) delegate).getWidth();
        }
    }

    @Override
    public final int getImageFormat() {
        synchronized (lock) {
            return ((app.camera.ImageReaderProxy) delegate).getImageFormat();
        }
    }

    @Override
    public final int getMaxImages() {
        synchronized (lock) {
            return ((app.camera.ImageReaderProxy) delegate).getMaxImages();
        }
    }

    @Override
    public final void clearOnImageAvailableListener() {
        synchronized (lock) {
            ((app.camera.ImageReaderProxy) delegate).clearOnImageAvailableListener();
        }
    }

    @Override
    public final Surface getSurface() {
        synchronized (lock) {
            return ((app.camera.ImageReaderProxy) delegate).getSurface();
        }
    }

    @Override
    public final void close() {
        synchronized (lock) {
            Surface surface
                    = (Surface) captureStages;

            // Releases the surface taken at construction before closing the wrapped reader.
            if (surface != null) surface.release();
            ((app.camera.ImageReaderProxy) delegate).close();
        }

    }

    public final void mergeOptions(app.camera.Config config) {
        var iterator = config.listOptions().iterator();

        while (iterator.hasNext()) {
            var option
                    = (app.camera.Option) iterator.next();

            // A missing option is reported as IllegalArgumentException and treated as absent.
            Object existing = null;
            try {
                // The builder's own option value, if it has one, is read first to decide between
                // merging and replacing.
                existing = ((app.camera.OptionsBundle) delegate).retrieveOption(option);
            } catch (IllegalArgumentException e) {
            }
            Object value = config.retrieveOption(option);

            // When the builder already has an item set, the incoming items are appended to it.
            // Otherwise the incoming set is copied into a new one, so later appends don't alter
            // the source config's set.
            if (existing instanceof app.util.ItemSet) {
                var existingSet = (app.util.ItemSet) existing;

                List items = Collections.unmodifiableList(new ArrayList(((app.util.ItemSet) value).items));
                existingSet.items.addAll(items);
            } else {
                if (value instanceof app.util.ItemSet) {
                    app.util.ItemSet copy = new app.util.ItemSet();
                    List items = Collections.unmodifiableList(new ArrayList(((app.util.ItemSet) value).items));
                    copy.items.addAll(items);
                    value = copy;
                }

                ((app.camera.MutableOptionsBundle) delegate).insertOption(
                        option,
                        config.getOptionValue(option),
                        value
                );
            }
        }

    }


    public final app.camera.SessionConfig buildConfig() {
        // The listener set and the tag map are copied, so later builder changes don't affect the
        // returned config.
        ArrayList listeners = new ArrayList((Set) this.lock);
        app.camera.OptionsBundle bundle = app.camera.OptionsBundle.from((app.camera.MutableOptions) delegate);
        int type = this.count;
        List stages = (List) this.captureStages;
        boolean repeating = this.closed;
        app.camera.ValueMap source = (app.camera.MutableValueMap) this.tagMap;
        ArrayMap values = new ArrayMap();
        for (String key : (Set<String>) source.map.keySet()) {
            values.put(key, source.get(key));
        }
        app.camera.ValueMap tags = new app.camera.ValueMap(values);
        app.tags.TagBundle tagBundle = (app.tags.TagBundle) this.callback;

        return new app.camera.SessionConfig(
                listeners,
                bundle,
                type,
                stages,
                repeating,
                tags,
                tagBundle
        );
    }


    /**
     * Stops new image callbacks. The reader closes right away only when the count is 0.
     */
    public final void closeWhenIdle() {
        synchronized (lock) {
            closed = true;
            ((app.camera.ImageReaderProxy) delegate).clearOnImageAvailableListener();

            if (count == 0) close();

        }
    }


    /**
     * Builder role: count -1 is the starting type, and closed serves as the repeating flag,
     * starting false.
     */
    public SafeImageReader() {
        this.lock = new HashSet();
        this.delegate = app.camera.MutableOptionsBundle.getInstance();
        this.count = -1;
        this.captureStages = new ArrayList();
        this.closed = false;
        this.tagMap =
                new app.camera.MutableValueMap(
                        new ArrayMap()
                );
    }


    /**
     * Copies every part of the given config into fresh collections and a mutable options bundle,
     * so it can be changed and rebuilt without touching the original.
     */
    public SafeImageReader(app.camera.SessionConfig sessionConfig) {
        this.lock = new HashSet();
        this.delegate = app.camera.MutableOptionsBundle.getInstance();
        this.count = -1;
        this.captureStages = new ArrayList();
        this.closed = false;
        this.tagMap =
                new app.camera.MutableValueMap(
                        new ArrayMap()
                );
        ((Set) this.lock).addAll(sessionConfig.listeners);
        this.delegate = app.camera.MutableOptionsBundle.from(sessionConfig.options);
        this.count = sessionConfig.type;
        ((List) this.captureStages).addAll(sessionConfig.stages);
        this.closed = sessionConfig.repeating;
        ArrayMap values = new ArrayMap();
        app.camera.ValueMap tags = sessionConfig.tagMap;
        var keys = tags.map.keySet().iterator();

        while (keys.hasNext()) {
            var key = (String) keys.next();

            values.put(key, tags.get(key));
        }

        this.tagMap = new app.camera.MutableValueMap(values);
    }
}
