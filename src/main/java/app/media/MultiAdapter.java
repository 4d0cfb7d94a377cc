/*
 * Adapts one object to many callback interfaces at once. The audio callbacks read the
 * AudioRenderer's event dispatcher and post a task to its handler, skipping the post when that
 * handler is null. The animation callbacks redraw whichever holder target is. The font methods
 * choose the entry whose weight and italic flag best match a Typeface style, then load it through
 * a temporary file. The one-argument constructor picks the collection stored in target, which
 * putAllBoxed, removeListener and createFromFontInfo later cast back to.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import anim.Observer;
import anim.ObservedAnimator;

import app.callback.AppContext;

import app.camera.Session;
import app.camera.SessionRegistry;
import app.camera.Task;

import app.messages.ToggleState;

import app.palette.ThemeUtils;

import app.player.AnimationState;

import app.theme.ThemeCallback;
import app.theme.ThemeSettings;

import audio.AudioRenderer;
import audio.ErrorTask;
import audio.PositionTask;
import audio.ProgressCallback;
import audio.UnderrunTask;

import dynamite.loader.DynamiteLoaderUtils;

import callbacks.Callbacks;

import db.Indicator;

import dispatch.DispatchListener;

import events.Listener;

import fontprovider.UriEntry;

import fontres.FontEntry;
import fontres.FontInfo;

import fonts.FontScorer;
import fonts.TypefaceCompat;

import javax.inject.Provider;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;

import json.JsonWriter;
import json.WriterOptions;

import listeners.ListenerEntry;

import model.ProvidedValue;

import org.drinkmore.Tracer;

import screens.ItemHolder;

import support.EventDispatcher;

import tasks.Cancelable;
import tasks.TaskHandle;

import util.Logger;

/**
 * One class implements many callback interfaces. kind selects the behaviour where methods differ,
 * and target holds the object each method acts on. A method invoked on an instance whose target
 * has another type fails with ClassCastException.
 */
public class MultiAdapter implements androidx.appcompat.widget.o_2, Listener, ProgressCallback, Provider,
        Cancelable, me.vkryl.leveldb.ErrorLogger, Observer, Callbacks, ThemeCallback {

    /**
     * Read only by the constructors and the two factor callbacks; every other method depends
     * solely on target's runtime type.
     */
    public int kind;
    public Object target;

    public static MultiAdapter instance;

    /**
     * Created on first use with kind 0 and a null target; later calls return the same instance.
     */
    public static MultiAdapter getInstance() {
        if (instance == null) {
            synchronized (MultiAdapter.class) {
                if (instance == null) {
                    instance = new MultiAdapter(0, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Scores each entry as twice its weight distance plus one for an italic mismatch, so any
     * weight difference outweighs slant. Example: for BOLD|ITALIC the target is 700 italic. An
     * entry of 700 upright scores 1, 600 italic scores 200 and 400 italic scores 600, so 700
     * upright wins. Only a strictly lower score replaces the best, so ties keep the earlier entry;
     * an empty array gives null.
     */
    public static Object selectBestFont(
            Object[] entries, int typefaceStyle, FontScorer scorer) {
        int targetWeight = (typefaceStyle & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (typefaceStyle & Typeface.ITALIC) != 0;
        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object item : entries) {
            int weightDiff = Math.abs(scorer.getWeight(item) - targetWeight);
            int score = weightDiff * 2 + (scorer.isItalic(item) == targetItalic ? 0 : 1);
            if (bestMatch == null || bestScore > score) {
                bestMatch = item;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    /**
     * The second argument is ignored, and target stays null.
     */
    public MultiAdapter(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * Copies entries into the target map, storing primitive arrays as boxed arrays and null
     * values as null. Any other value type throws, and the entries already copied stay in place.
     */
    public final void putAllBoxed(HashMap newData) {
        for (Map.Entry entry : (Set<Map.Entry>) newData.entrySet()) {
            String key = (String) entry.getKey();
            Object boxedObject = entry.getValue();

            // Try to add the value to the map.
            if (boxedObject == null) {
                ((Map) target).put(key, null);
            } else {
                final Class<?> boxedObjectClass = boxedObject.getClass();
                // Wrapper types, String and their arrays are put in as the same object, without
                // copying.
                if (boxedObjectClass == Boolean.class || boxedObjectClass == Byte.class ||
                        boxedObjectClass == Integer.class || boxedObjectClass == Long.class ||
                        boxedObjectClass == Float.class || boxedObjectClass == Double.class ||
                        boxedObjectClass == String.class ||
                        boxedObjectClass == Boolean[].class ||
                        boxedObjectClass == Byte[].class || boxedObjectClass == Integer[].class ||
                        boxedObjectClass == Long[].class || boxedObjectClass == Float[].class ||
                        boxedObjectClass == Double[].class || boxedObjectClass == String[].class) {
                    ((Map) target).put(key, boxedObject);
                } else if (boxedObjectClass == boolean[].class) {
                    // This and each primitive-array branch below build a new wrapper array of the
                    // same length and autobox every element; the primitive array itself is never
                    // stored.
                    final boolean[] array = (boolean[]) boxedObject;
                    final Boolean[] converted = new Boolean[array.length];
                    for (int i = 0; i < array.length; i++) {
                        converted[i] = array[i];
                    }
                    ((Map) target).put(key, converted);
                } else if (boxedObjectClass == byte[].class) {
                    final byte[] array = (byte[]) boxedObject;
                    final Byte[] converted = new Byte[array.length];
                    for (int i = 0; i < array.length; i++) {
                        converted[i] = array[i];
                    }
                    ((Map) target).put(key, converted);
                } else if (boxedObjectClass == int[].class) {
                    final int[] array = (int[]) boxedObject;
                    final Integer[] converted = new Integer[array.length];
                    for (int i = 0; i < array.length; i++) {
                        converted[i] = array[i];
                    }
                    ((Map) target).put(key, converted);
                } else if (boxedObjectClass == long[].class) {
                    final long[] array = (long[]) boxedObject;
                    final Long[] converted = new Long[array.length];
                    for (int i = 0; i < array.length; i++) {
                        converted[i] = array[i];
                    }
                    ((Map) target).put(key, converted);
                } else if (boxedObjectClass == float[].class) {
                    final float[] array = (float[]) boxedObject;
                    final Float[] converted = new Float[array.length];
                    for (int i = 0; i < array.length; i++) {
                        converted[i] = array[i];
                    }
                    ((Map) target).put(key, converted);
                } else if (boxedObjectClass == double[].class) {
                    final double[] array = (double[]) boxedObject;
                    final Double[] converted = new Double[array.length];
                    for (int i = 0; i < array.length; i++) {
                        converted[i] = array[i];
                    }
                    ((Map) target).put(key, converted);
                } else {
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + boxedObjectClass);
                }
            }
        }
    }

    /**
     * Matches by identity, so every entry holding this exact listener is dropped. A
     * CopyOnWriteArrayList iterates over a snapshot, so removing inside the loop does not throw
     * ConcurrentModificationException. Each entry is flagged removed before it leaves the list.
     */
    public final void removeListener(DispatchListener listener) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) target) {
            if (entry.listener == listener) {
                entry.removed = true;
                ((CopyOnWriteArrayList) target).remove(entry);
            }
        }
    }

    @Override
    public void onFactorChanged(int topLineIndex, float topLineOffset, float bottomLineOffset,
            ObservedAnimator callback) {
        // kind 15 expects a ToggleState target, kind 16 an AppContext, and every other kind an
        // ItemHolder.
        switch (kind) {
            case 15: {
                ToggleState toggle = (ToggleState) target;
                ToggleState.refresh(toggle);
                toggle.firstView.invalidate();
                toggle.secondView.invalidate();
                toggle.fadeView.setAlpha(ToggleState.getFadeAlpha(toggle));
                break;
            }
            case 16: {
                // The rebuild runs only when bit 32 is set in flags, resizing is allowed and the
                // state is not locked; the invalidate after it runs in every case.
                if (DynamiteLoaderUtils.hasFlag(((AppContext) target).flags, 32) &&
                        ((AppContext) target).canResize() && !((AppContext) target).state.locked) {
                    // The height is sampled before rebuild(false) so a new layout is requested
                    // only when the rebuild changed it.
                    int previousHeight = ((AppContext) target).getContentHeight();
                    ((AppContext) target).rebuild(false);
                    if (previousHeight != ((AppContext) target).getContentHeight()) {
                        ((AppContext) target).requestLayout();
                    }
                }
                ((AppContext) target).invalidate();
                break;
            }
            default: {
                ItemHolder fragment = (ItemHolder) target;
                Indicator indicator = fragment.parent.indicator;
                // A parent without an indicator is skipped without error.
                if (indicator != null) {
                    indicator.invalidate();
                }
            }
        }
    }

    @Override
    public void onFactorChangeFinished(float finalOffset, int lineIndex, ObservedAnimator callback) {
        switch (kind) {
            case 15:
                // Only line index 1 settling exactly at offset 0 clears the toggle's selection;
                // all other kinds ignore this callback.
                if (lineIndex == 1 && finalOffset == 0.0F) {
                    ((ToggleState) target).selector.select(null, false, false);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSinkError(Exception exc) {
        // Logging happens before the handler check, so the error is recorded even when nothing is
        // posted; the ErrorTask then runs on the handler's thread.
        Logger.error("DecoderAudioRenderer", "Audio sink error", exc);
        EventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorTask(dispatcher, exc, 0));
        }
    }

    @Override
    public void onEnd() {
        ((AudioRenderer) target).ended = true;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public Object get() {
        // Delegates to the wrapped Provider and turns a null result into a NullPointerException,
        // so callers never receive null.
        final ProvidedValue value = (ProvidedValue) ((Provider) target).get();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return value;
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        ((AnimationState) target).settings.setPlaying(!playing);
    }

    @Override
    public void logError(String message, Throwable error) {
        Log.e("tgx", message, error);
    }

    @Override
    public void notifyEnabled(final boolean enabled) {
        // As with sink errors, underruns and durations, the event is dropped silently when the
        // dispatcher has no handler.
        EventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new Task(dispatcher, enabled, 3));
        }
    }

    @Override
    public void onVolume(final float volume) {
        ((AnimationState) target).settings.getClass();
    }

    @Override
    public void onLocation(double latitude, double longitude, double altitude) {
        ((AnimationState) target).settings.updateLocation(latitude, longitude, altitude);
    }

    @Override
    public void onClose() {
    }


    @Override
    public void logException(Throwable error) {
        Tracer.report(2, error);
    }

    @Override
    public boolean isReady() {
        // A missing settings object or source, playing being off, or a duration of 0 or less each
        // make this report not ready.
        ThemeSettings settings = ((AnimationState) target).settings;
        return settings != null && settings.source != null && settings.playing && settings.duration > 0L;
    }

    @Override
    public void onFailure(Throwable error) {
        ((Session) target).close();
        // The session is closed first and the registry notified next. Only after both is the
        // session taken out of the registry's list, under the registry's lock.
        Session session = (Session) target;
        SessionRegistry registry = session.registry;
        registry.onClosed(session);
        synchronized (registry.lock) {
            registry.sessions.remove(session);
        }
    }

    public Typeface createFromFontInfo(Context context, FontInfo info, Resources resources, int style) {
        // The scorer built from this adapter supplies each entry's weight and italic flag to
        // selectBestFont; no entries means no best font and a null result.
        final androidx.appcompat.widget.ReferenceHolder scorer = new androidx.appcompat.widget.ReferenceHolder(4, this);
        FontEntry bestFont =
                (FontEntry) selectBestFont(
                        info.entries, style, scorer);
        if (bestFont == null) {
            return null;
        }
        int resourceId = bestFont.resourceId;
        String fileName = bestFont.fileName;
        Typeface typeface = TypefaceCompat.impl.createFromResourceFile(
                context, resources, resourceId, fileName, style);
        // Only a typeface that was actually built is cached, keyed by a uid made from resources,
        // resource id, file name and style.
        if (typeface != null) {
            String uid = TypefaceCompat.createResourceUid(resources, resourceId, fileName, 0, style);
            TypefaceCompat.cache.put(uid, typeface);
        }
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                // The native handle is read by reflection from Typeface's native_instance field.
                // If that field is missing or inaccessible, the failure is logged and the typeface
                // is still returned, just not recorded in target.
                Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
                nativeInstanceField.setAccessible(true);
                nativeInstance = ((Number) nativeInstanceField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A handle of 0 means no typeface or an unreadable field, and nothing is recorded.
        // Otherwise target must be the ConcurrentHashMap that the one-argument constructor creates
        // for kinds other than 5 and 7.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) target).put(nativeInstance, info);
        }
        return typeface;
    }

    public Typeface createFromProvider(Context context, UriEntry[] entries, int style) {
        // An empty array returns null before any URI is opened. An IOException from opening the
        // best entry also gives null, and the finally block closes the stream on every path.
        if (entries.length < 1) {
            return null;
        }
        UriEntry bestFace = findBestFontEntry(style, entries);
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(bestFace.uri);
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            ThemeUtils.closeQuietly(stream);
        }
    }

    public Typeface createFromStream(Context context, InputStream stream) {
        // Typeface.createFromFile reads from a path, so the stream is first copied to a temporary
        // file. A missing temp file, a failed copy or a RuntimeException all give null, and the
        // temp file is deleted on every path after use.
        File tempFile = ThemeUtils.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (ThemeUtils.copyStreamToFile(tempFile, stream)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createFromResourceFile(Context context, Resources resources, int resourceId, String resourceName, int style) {
        // Same flow as createFromStream, but the bytes come from the resource with the given id;
        // resourceName and style are not used here.
        File tempFile = ThemeUtils.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (ThemeUtils.copyResourceToFile(tempFile, resources, resourceId)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    @Override
    public void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        EventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new UnderrunTask(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 0));
        }
    }

    /**
     * cancel(false) lets a run already in progress finish instead of interrupting it.
     */
    @Override
    public void onCancel(TaskHandle justification) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public void onDuration(long duration) {
        EventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new PositionTask(dispatcher, duration, 0));
        }
    }

    @Override
    public void onUpdate(double angleInDegrees, double gravityX, double gravityY, int rotation, long timestamp) {
        // Do nothing
    }

    public MultiAdapter(int kind) {
        this.kind = kind;
        // Example: kind 5 gets a HashMap for putAllBoxed and kind 7 a CopyOnWriteArrayList for
        // removeListener. Any other kind gets a ConcurrentHashMap, which createFromFontInfo fills.
        // Calling putAllBoxed on a kind 7 instance fails the Map cast.
        if (kind == 5) {
            target = new HashMap<>();
        } else if (kind != 7) {
            target =
                    new ConcurrentHashMap<>();
        } else {
            target = new CopyOnWriteArrayList<>();
        }
    }

    public MultiAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the renderer as target with kind 6; the audio callbacks rely only on target being an
     * AudioRenderer.
     */
    public MultiAdapter(AudioRenderer renderer) {
        this(6, renderer);
    }

    @Override
    public void onResult(Object obj) {
        Void unused = (Void) obj;
    }

    public void writeJson(Object obj, Writer writer) throws IOException {
        // target must hold WriterOptions, whose encoders and null-skipping flag configure a fresh
        // JsonWriter on each call. The object is added and the JsonWriter finished before the
        // writer it holds is flushed.
        WriterOptions writerOptions = (WriterOptions) target;
        JsonWriter jsonWriter = new JsonWriter(
                writer, writerOptions.objectEncoders, writerOptions.valueEncoders, writerOptions.defaultEncoder,
                writerOptions.ignoreNullValues);
        jsonWriter.add(obj);
        jsonWriter.finish();
        writer = jsonWriter.writer;
        writer.flush();
    }

    /**
     * Uses the same scoring as selectBestFont, with a scorer built from this adapter.
     */
    public UriEntry findBestFontEntry(int style, UriEntry[] entries) {
        return (UriEntry) selectBestFont(
                entries, style, new com.google.mlkit.common.sdkinternal.MultiCallback(5, this));
    }

}
