/*
 * Adapts one object to many callback interfaces: each instance carries a kind number and an
 * untyped target, and most methods cast the target to the one type they expect, so a holder only
 * works for the callbacks that match how it was built. Constructors pick the target either from a
 * typed argument or, in the int-only form, by creating one per kind. The audio renderer callbacks
 * forward events to the renderer's event dispatcher handler. The location, future, camera option,
 * buffer cache and color methods each read their own target type, and getInstance lazily creates
 * one shared instance.
 */
package app.config;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirk;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.core.util.Preconditions;

import anim.ObservedAnimator;
import anim.Observer;

import app.camera.Option;
import app.camera.OptionsBundle;

import app.core.AppState;

import app.list.ItemListener;

import app.location.SingleLocationRequest;

import app.overlay.FactorState;

import app.screens.ColorSource;

import app.text.ColorSetDefaults;

import app.theme.ColorSet;
import app.theme.FadingView;

import app.widget.AnimatedView;

import com.getkeepsafe.relinker.ReLinkerInstance;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlayerImplInternal.WakeupListener;
import com.google.android.exoplayer2.RendererCapabilitiesListener;
import com.google.android.exoplayer2.audio.AudioSinkListener;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.gms.common.api.internal.ListenerNotifier;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.location.LocationResult;

import futures.FutureSource;
import futures.FutureCompleter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

// Shared holder whose behaviour depends on kind; target holds the object for that kind.
public final class DispatchHolder implements FutureSource, ListenerNotifier, AudioSinkListener, DataSource.Factory, q5.l_2, Provider, ItemListener, Observer, ColorSet, gestures.GestureHolder {
    /**
     * Created lazily by getInstance with kind 0; volatile so that the double-checked lock
     * publishes a fully built object to other threads.
     */
    public volatile static DispatchHolder instance = null;

    /**
     * Read by onFactorChanged to choose its branch and by the int constructor to choose the
     * target; the typed constructors fix it for their argument type.
     */
    public int kind;
    public volatile static boolean enabled;
    /**
     * Untyped payload that each method casts to the type it needs, so a method whose type does not
     * match the target throws ClassCastException, and a null target throws NullPointerException
     * where it is dereferenced.
     */
    public Object target;

    /**
     * The second argument is not stored; only kind is set and target stays null.
     */
    public DispatchHolder(int kind, int unused) {
        this.kind = kind;
    }

    public static DispatchHolder getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DispatchHolder.class) {
                if (instance == null) {
                    instance = new DispatchHolder(0, 0);
                }
            }
        }
        return instance;
    }

    // Loads a native library and logs how long it took.
    public static void loadLibrary(ReLinkerInstance relinker, String library, String version) {
        // Uptime is monotonic, so the measured duration is not affected by wall-clock changes
        // during the load.
        long uptimeMillis = SystemClock.uptimeMillis();
        relinker.loadLibrary(AppState.context, library, version);
        Log.v("tgx", "Loaded " + library + " in " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
    }

    @Override
    public final void onFactorChanged(int id, float factor, float fraction, ObservedAnimator animator) {
        // Kinds 19 and 20 react to every animator id; any other kind reacts only to id 0 and
        // treats the target as a FadingView.
        switch (this.kind) {
            case 19:
                ((AnimatedView) this.target).invalidate();
                break;
            case 20:
                FactorState state = (FactorState) this.target;
                // Stores the new factor before invalidating, so the redraw requested on the
                // owner's view reads the updated value.
                state.factor = factor;
                state.owner.view.invalidate();
                break;
            default:
                if (id == 0) {
                    ((FadingView) this.target).setVisibilityFactor(factor);
                    break;
                }
                break;
        }
    }

    @Override
    public final Object get() {
        // Reads the context held by the target's provider; a null context is rejected with an
        // exception rather than wrapped.
        Context context = (Context) ((x6.ContextModule) this.target).contextProvider.instance;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new x6.ContextHolder(context);
    }

    // Returns a direct buffer for the key, reusing the cached one when it is large enough.
    public final ShortBuffer getShortBuffer(int size, String key) {
        ShortBuffer buffer = (ShortBuffer) ((Map) this.target).get(key);
        // A cached buffer is kept whenever its capacity already covers size, so a smaller request
        // reuses a larger buffer; otherwise a new direct buffer of size*2 bytes is allocated, two
        // bytes per short, e.g. size 100 allocates 200 bytes.
        if (buffer == null || buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        }
        // clear resets position to 0 and limit to capacity, then limit trims it to the request, so
        // a reused 100-short buffer asked for 40 exposes exactly 40 elements.
        buffer.clear();
        buffer.limit(size);
        ((Map) this.target).put(key, buffer);
        return buffer;
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        support.EventDispatcher eventDispatcher = ((MediaCodecAudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        // Events are posted to the dispatcher's handler instead of being delivered here; with no
        // handler the event is dropped, and the other audio callbacks below follow the same rule.
        if (handler != null) {
            handler.post(new app.camera.Task(eventDispatcher, skipSilenceEnabled, 3));
        }
    }

    @Override
    public final void onPositionAdvancing(long playoutStartSystemTimeMs) {
        support.EventDispatcher eventDispatcher = ((MediaCodecAudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new audio.PositionTask(eventDispatcher, playoutStartSystemTimeMs, 0));
        }
    }

    @Override
    public final void onAudioCapabilitiesChanged() {
        BaseRenderer renderer = (MediaCodecAudioRenderer) this.target;
        RendererCapabilitiesListener listener;
        // The listener reference is read under the renderer's lock but invoked after the lock is
        // released, so the track selector callback never runs while holding it.
        synchronized (renderer.lock) {
            listener = renderer.rendererCapabilityListener;
        }
        if (listener != null) {
            ((DefaultTrackSelector) listener).onRendererCapabilitiesChanged();
        }
    }

    @Override
    public final void onAudioSinkError(Exception audioSinkError) {
        // The error is logged at once, whether or not a handler exists to receive the posted
        // event.
        com.google.android.exoplayer2.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        support.EventDispatcher eventDispatcher = ((MediaCodecAudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new audio.ErrorTask(eventDispatcher, audioSinkError, 0));
        }
    }

    @Override
    public final void onOffloadBufferFull() {
        Object renderer = this.target;
        // Only flags the player to let the renderer sleep; with no wakeup listener attached, the
        // call does nothing.
        if (((MediaCodecAudioRenderer) renderer).wakeupListener != null) {
            ((MediaCodecAudioRenderer) renderer).wakeupListener.player.requestForRendererSleep = true;
        }
    }

    @Override
    public final void notifyListener(Object listener) {
        SingleLocationRequest request = (SingleLocationRequest) listener;
        LocationResult result = (LocationResult) this.target;
        // The timeout is cancelled on every call, even when a location was already delivered.
        request.timeout[0].cancel();
        boolean[] delivered = request.delivered;
        // The shared delivered flag makes the listener fire at most once per request, even if
        // several results arrive.
        if (!delivered[0]) {
            delivered[0] = true;
            List locations = result.locations;
            int size = locations.size();
            Location location;
            if (size == 0) {
                location = null;
            } else {
                // Takes the last element of the list, e.g. index 2 when there are three locations;
                // an empty result delivers null instead.
                size--;
                location = (Location) locations.get(size);
            }
            request.listener.onLocation(location);
        }
        // Updates are removed after every notification, and any failure from the client is
        // swallowed so that it cannot escape the notifier.
        try {
            request.client.removeLocationUpdates(request);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onPositionDiscontinuity() {
        ((MediaCodecAudioRenderer) this.target).allowPositionDiscontinuity = true;
    }

    @Override
    public final DataSource createDataSource() {
        // A new data source is built on each call, and the target is added as its transfer
        // listener only when non-null.
        HttpDataSource dataSource = new DefaultHttpDataSource();
        TransferListener transferListener = (TransferListener) this.target;
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        return dataSource;
    }

    @Override
    public final String attach(FutureCompleter completer) {
        // The check is passed the condition that completer is still null, so only the first call may
        // set the completer.
        Preconditions.checkState(((FutureChain) this.target).completer == null, "The result can only set once!");
        ((FutureChain) this.target).completer = completer;
        return "FutureChain[" + (FutureChain) this.target + "]";
    }

    @Override
    public final void onOffloadBufferEmptying() {
        WakeupListener wakeupListener = ((MediaCodecAudioRenderer) this.target).wakeupListener;
        if (wakeupListener != null) {
            // Wakes the player by sending empty message 2 to its handler; nothing is sent when no
            // wakeup listener is attached.
            wakeupListener.player.handler.sendEmptyMessage(2);
        }
    }

    // Returns the collected ReLinker log lines as one block and clears them.
    public final String takeLog() {
        // The target is read and cleared under the same lock, so each collected line is returned
        // at most once. With no lines, the result is null.
        synchronized (this) {
            ArrayList lines = (ArrayList) this.target;
            String log = lines != null && !lines.isEmpty()
                    ? "==== ReLinker ====\n" + TextUtils.join("\n", lines) + "\n==== ReLinker END ====\n"
                    : null;
            this.target = null;
            return log;
        }
    }

    @Override
    public final void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        support.EventDispatcher eventDispatcher = ((MediaCodecAudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        if (handler != null) {
            handler.post(new audio.UnderrunTask(eventDispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 0));
        }
    }

    public final void setCaptureOption(CaptureRequest.Key<?> key, Object value) {
        // The option name is the key's name with a fixed prefix, e.g. key android.control.aeMode
        // gives camera2.captureRequest.option.android.control.aeMode, and the key itself is passed
        // along with it.
        String name = "camera2.captureRequest.option." + key.getName();
        Option option = new Option(name, Object.class, key);
        ((MutableOptionsBundle) this.target).insertOption(option, value);
    }

    @Override
    public final int textColor() {
        // Needs a ColorSource target; the color comes from its parent's theme, and iconColor,
        // secondaryColor and clickableColor all return this same value.
        return ((ColorSource) this.target).parent.theme.getColor(0, 213, 215, 25);
    }

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchHolder(IObjectWrapper source) {
        // Kind 12; a null source fails the Kotlin null check with NullPointerException before any
        // target is stored.
        this.kind = 12;
        kotlin.jvm.internal.Intrinsics.checkNotNull(source);
        this.target = source;
    }

    public DispatchHolder(LocationResult result) {
        this.kind = 10;
        this.target = result;
    }

    public DispatchHolder(TimeUnit unit) {
        // Builds the pool on the shared TaskRunner with the given unit and delegates, so the
        // holder ends up as kind 17, like one built from a pool.
        this(new RealConnectionPool(TaskRunner.INSTANCE, unit));
    }

    public DispatchHolder(RealConnectionPool pool) {
        this.kind = 17;
        this.target = pool;
    }

    public DispatchHolder(int kind) {
        this.kind = kind;
        // The target type depends on the kind. Kind 16 gives the map used by getShortBuffer, and
        // kinds not listed get a MutableOptionsBundle.
        switch (kind) {
            case 3:
                this.target = (DeviceQuirk) DeviceQuirks.get(DeviceQuirk.class);
                break;
            case 7:
                this.target = f7.HandlerFactory.create(Looper.getMainLooper());
                break;
            case 15:
                // Kind 15 leaves the target null, so any method that dereferences it throws.
                this.target = null;
                break;
            case 16:
                this.target = new LinkedHashMap<>();
                break;
            case 17:
                // Same pool as the TimeUnit constructor builds, with minutes as the unit.
                this.target = new RealConnectionPool(TaskRunner.INSTANCE, TimeUnit.MINUTES);
                break;
            default:
                this.target = MutableOptionsBundle.create();
                break;
        }
    }

    public DispatchHolder(Context context, GestureDetector.SimpleOnGestureListener listener) {
        this.kind = 5;
        // Kind 5 wraps the listener in a new GestureDetector, with null passed as the handler
        // argument.
        this.target = new GestureDetector(context, listener, null);
    }

    public DispatchHolder(MediaCodecAudioRenderer renderer) {
        // Kind 8, with the renderer as the target that the audio sink callbacks cast to.
        this(8, renderer);
    }

    @Override
    public final int iconColor() {
        return textColor();
    }

    @Override
    public final int secondaryColor() {
        return textColor();
    }

    @Override
    public final int highlightColor() {
        // Unlike the other color getters, this ignores the target and returns the shared default.
        return ColorSetDefaults.highlightColor();
    }

    @Override
    public final int backgroundColor(boolean pressed) {
        // Background and outline colors and their resource ids are all 0, whether pressed or not.
        return 0;
    }

    public final Camera2ImplConfig buildOptions() {
        // Needs a MutableOptionsBundle target, which the int constructor gives for unlisted kinds,
        // and wraps it through OptionsBundle.from into a camera config.
        return new Camera2ImplConfig(OptionsBundle.from((MutableOptionsBundle) this.target));
    }

    @Override
    public final int backgroundColorId(boolean pressed) {
        return 0;
    }

    @Override
    public final int outlineColor(boolean pressed) {
        return 0;
    }

    @Override
    public final void onFactorChangeFinished(float factor, int id, ObservedAnimator animator) {
    }

    @Override
    public final int outlineColorId(boolean pressed) {
        return 0;
    }

    @Override
    public final void o() {
    }

    @Override
    public final int clickableColor(boolean pressed) {
        return textColor();
    }

    @Override
    public final long complexColor() {
        // Passes this holder itself, with false as the flag, to the default complex color
        // computation.
        return ColorSetDefaults.complexColor(this, false);
    }
}
