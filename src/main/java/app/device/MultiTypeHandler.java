/*
 * One class serves many unrelated roles: each constructor records an integer kind and stores up to
 * two objects in primary and secondary, and each method casts those fields to the types its role
 * expects. The roles are opening camera capture sessions, caching availability status per minimum
 * version, turning MPEG transport stream program association sections into per-PID readers, making
 * binder transactions on a map delegate, finding transport backend factories from service
 * metadata, resolving XML attributes through style rules, and dispatching callbacks that switch on
 * kind. The constructor used decides which methods work; calling another role's method fails with
 * a ClassCastException. Several roles fill a cache in secondary on their first call and reuse it
 * afterwards.
 */
package app.device;



import anim.Observer;
import anim.ObservedAnimator;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import futures.Listener;

import kotlin.jvm.internal.Intrinsics;
import collect.FrozenList;
import collect.FrozenListIterator;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.mlkit.common.sdkinternal.MultiCallback;
import com.google.mlkit.common.sdkinternal.g_2;

import binder.ParcelBinder;

import widget.RedrawView;
import widget.TaskCallback;

import ts.SectionPayloadReader;
import ts.SectionHandler;
import ts.StreamExtractor;
import ts.TableReader;
import ts.TrackIds;

import bytes.ParsableByteReader;
import codec.ScalingList;
import codec.TimeAdjuster;

import xml.StyleRule;
import xml.XmlAttrs;

import preview.TextureBridge;
import preview.TextureCallback;

import checks.Assertions;
import checks.Settings;

import util.TextUtil;

import java.util.concurrent.ConcurrentHashMap;

import app.detection.LogUtil;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import messaging.Continuations;
import messaging.MessengerClient;

import availability.Availability;

import org.xml.sax.Attributes;

import maps.MapProxy;
import maps.UiSettingsProxy;

import app.camera.CameraEntry;
import app.camera.CameraTracker;
import app.camera.TaskRunnable;

import camera.compat.CameraCompatException;
import camera.compat.CameraManagerCompat;
import camera.compat.DeviceHandlerHolder;
import camera.compat.SessionCallbackAdapter;

import session.OutputConfig;
import session.SessionConfig;
import session.SessionConfigImpl;

import app.camera3.CaptureErrorListener;
import app.camera3.InitException;
import app.camera3.MessageTask;
import app.camera3.OutputResults;
import app.camera3.Provider;
import app.camera3.ProxyHandle;
import app.camera3.SafeImageReader;
import app.camera3.SurfaceResult;

import app.media.MultiAdapter;
import app.media2.LoadCallback;

import bits.BitReader;
import bits.TrackOutputs;

import tasks.Callback;
import app.tasks.Task;

import remote.RemoteFailure;

import wrap.WrappedObject;
import parcel.ParcelHelper;
import client.ApiFeature;
import api.TaskSourceWrapper;
import payload.MapPayload;
import encoding.FieldSpec;
import parsed.ParsedValue;
import parsing.ParsingException;
import lazy.LazyParser;
import recorder.RecordController;
import mapevents.CameraChangeListener;
import mapevents.CameraChangeStub;
import mapevents.MapClickListener;
import mapevents.MapClickStub;
import threads.MainThread;
import storage.Database;

public class MultiTypeHandler implements Listener, Provider, SectionPayloadReader, Callback, Observer, CaptureErrorListener {

    public int kind;
    public Object primary;
    public Object secondary;

    public MultiTypeHandler(int kind, Object primary) { this.kind = kind; this.primary = primary; }
    public MultiTypeHandler(Object secondary, int kind, Object primary) { this.kind = kind; this.secondary = secondary; this.primary = primary; }
    public MultiTypeHandler(Object primary, Object secondary, int kind) { this.kind = kind; this.primary = primary; this.secondary = secondary; }
    /**
     * The kind argument is dropped: the delegated two-argument constructor sets kind to 21.
     */
    public MultiTypeHandler(Attributes attrs, HashMap styleMap, int kind) { this(attrs, styleMap); }

    /**
     * Throws NullPointerException for a null device, config or state callback, and
     * IllegalArgumentException for null outputs or a null executor. Physical camera ids on the
     * outputs are not applied, only logged, so a config that names one still passes.
     */
    public static void validateSessionConfig(CameraDevice cameraDevice, SessionConfig sessionConfigCompat) {
        // Fail fast on null arguments.
        cameraDevice.getClass();
        sessionConfigCompat.getClass();
        SessionConfigImpl sessionConfig = sessionConfigCompat.impl;
        sessionConfig.getStateCallback().getClass();
        List outputs = sessionConfig.getOutputs();
        if (outputs == null) throw new IllegalArgumentException("Invalid output configurations");
        if (sessionConfig.getExecutor() == null) throw new IllegalArgumentException("Invalid executor");
        String cameraId = cameraDevice.getId();
        Iterator iterator = outputs.iterator();
        while (iterator.hasNext()) {
            String physicalCameraId = ((OutputConfig) iterator.next()).impl.getPhysicalCameraId();
            // An empty physical camera id is treated like no id and produces no warning.
            if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                LogUtil.logWarn("CameraDeviceCompat", "Camera " + cameraId + ": Camera doesn't support physicalCameraId " + physicalCameraId + ". Ignoring.");
            }
        }
    }

    /**
     * Keeps the surfaces in the same order as the output configurations, and presizes the list to
     * the input size.
     */
    public static ArrayList extractOutputConfigs(List output) {
        ArrayList configs = new ArrayList(output.size());
        Iterator iterator = output.iterator();
        while (iterator.hasNext()) {
            configs.add(((OutputConfig) iterator.next()).impl.getSurface());
        }
        return configs;
    }

    /**
     * The map is created on the first call and keyed by annotation type, so a later annotation of
     * the same type replaces the earlier one; buildRequest reads this map.
     */
    public final void setParseListener(Annotation annotation) {
        if (this.secondary == null) {
            this.secondary = new HashMap();
        }
        ((Map) this.secondary).put(annotation.annotationType(), annotation);
    }

    /**
     * Results are cached in the SparseIntArray under the minimum version, with -1 meaning absent.
     * On a miss, a cached 0 for any higher version is reused without a query. For example, with
     * {12: 0} cached, key 10 gets 0. With only {8: 0}, 8 is not higher, so Availability is asked
     * and its answer is stored for 10.
     */
    public final int getRequestCode(Context context, ApiFeature apiOption) {
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(apiOption);
        apiOption.prepare();
        int key = apiOption.getMinVersion();
        int status = ((SparseIntArray) this.primary).get(key, -1);
        if (status == -1) {
            for (int i = 0; i < ((SparseIntArray) this.primary).size(); i++) {
                int cachedKey = ((SparseIntArray) this.primary).keyAt(i);
                if (cachedKey > key && ((SparseIntArray) this.primary).get(cachedKey) == 0) {
                    status = 0;
                    break;
                }
            }
            if (status == -1) {
                status = ((Availability) this.secondary).getStatus(context, key);
            }
            ((SparseIntArray) this.primary).put(key, status);
        }
        return status;
    }

    @Override
    public final void consume(ParsableByteReader data) {
        // Only sections whose first byte, the table id, is 0 are handled; any other section is
        // ignored.
        if (data.readUnsignedByte() != 0) return;
        // The top bit of the second byte is the section syntax indicator; if it is clear, the
        // section is ignored.
        if ((0x80 & data.readUnsignedByte()) == 0) return;
        // Skips the other six header bytes, which leaves the position on the first four-byte
        // program entry.
        data.skip(6);
        // Integer division counts whole entries: 12 bytes left gives 3 entries, and 13 bytes also
        // gives 3.
        int sectionsNumber = (data.limit - data.position) / 4;
        for (int i = 0; i < sectionsNumber; i++) {
            // Copies one entry into the reader's own four-byte buffer and rewinds it, so every
            // entry is parsed from bit 0.
            data.readBytes(0, 4, ((BitReader) this.primary).data);
            ((BitReader) this.primary).setPosition(0);
            // Each entry holds a 16-bit program number, 3 reserved bits, then a 13-bit PID.
            int label = ((BitReader) this.primary).readBits(16);
            ((BitReader) this.primary).skipBits(3);
            // An entry with program number 0 carries no PID to register, so its 13 bits are
            // skipped.
            if (label == 0) {
                ((BitReader) this.primary).skipBits(13);
            } else {
                int pid = ((BitReader) this.primary).readBits(13);
                // A reader is added, and pendingTables raised, only for a PID not yet present, so
                // a repeated PID is not counted twice.
                if (((StreamExtractor) this.secondary).readers.get(pid) == null) {
                    ((StreamExtractor) this.secondary).readers.put(pid, new SectionHandler(new TableReader((StreamExtractor) this.secondary, pid)));
                    ((StreamExtractor) this.secondary).pendingTables++;
                }
            }
        }
        ((StreamExtractor) this.secondary).readers.remove(0);
    }

    /**
     * Writes the binder from the wrapped target into a parcel and sends one-way transaction 5
     * without reading a reply. A RemoteException becomes the unchecked RemoteFailure.
     */
    public final void sendRequest(MultiCallback taskParameters) {
        try {
            ParcelBinder binder = (MapProxy) this.primary;
            WrappedObject wrapped = (WrappedObject) taskParameters.target;
            Parcel parcel = binder.obtainParcel();
            ParcelHelper.writeBinder(parcel, wrapped);
            binder.transactVoid(parcel, 5);
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * Kind 3 ignores the result. Other kinds first check that the result code is not 3, then
     * release the SurfaceTexture and clear the owner's detached texture reference.
     */
    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 3:
                // The result carries no value for this kind.
                break;
            default:
                Assertions.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceResult) result).code != 3);
                LogUtil.logDebug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
                ((SurfaceTexture) this.primary).release();
                TextureBridge surfaceTextureRepository = (TextureBridge) ((TextureCallback) this.secondary).owner;
                // The null check only skips a write that would change nothing.
                if (surfaceTextureRepository.detachedTexture != null) surfaceTextureRepository.detachedTexture = null;
                break;
        }
    }

    /**
     * The annotation map is copied before it is wrapped, so setParseListener calls made later do
     * not change a FieldSpec already built. With no annotations, the FieldSpec gets an empty map.
     */
    public final FieldSpec buildRequest() {
        return new FieldSpec((String) this.primary, this.secondary == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) this.secondary)));
    }

    /**
     * After the shared validation, this rejects sessions with an input configuration and
     * high-speed sessions, then opens a plain session on the handler held in secondary.
     */
    public void createCaptureSession(SessionConfig sessionConfigCompat) throws CameraCompatException {
        validateSessionConfig((CameraDevice) this.primary, sessionConfigCompat);
        SessionConfigImpl sessionConfig = sessionConfigCompat.impl;
        if (sessionConfig.getInputConfig() != null) throw new IllegalArgumentException("Reprocessing sessions not supported until API 23");
        if (sessionConfig.getSessionType() == SessionConfiguration.SESSION_HIGH_SPEED) throw new IllegalArgumentException("High speed capture sessions not supported until API 23");
        Executor executor = sessionConfig.getExecutor();
        // The adapter delivers the caller's state callbacks on the configured executor, not on the
        // handler thread.
        SessionCallbackAdapter callbackAdapter = new SessionCallbackAdapter(executor, sessionConfig.getStateCallback());
        ArrayList outputConfigs = extractOutputConfigs(sessionConfig.getOutputs());
        try {
            ((CameraDevice) this.primary).createCaptureSession(outputConfigs, callbackAdapter, ((DeviceHandlerHolder) this.secondary).handler);
        } catch (CameraAccessException e) {
            // CameraAccessException is rethrown as the compat exception, so callers handle one
            // checked type.
            throw new CameraCompatException(e);
        }
    }

    /**
     * On the first call this reads the meta-data of the discovery service and builds a map from
     * backend name to factory class. The map is stored in secondary even when it is empty, so a
     * failed lookup is not retried on later calls.
     */
    public final CctBackendFactory findBackendFactory(String name) {
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            Bundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) metadata = serviceInfo.metaData;
                    else Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map backends = null;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap map = new HashMap();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Only String values under keys starting with "backend:" count. substring(8)
                    // removes that eight-character prefix, giving the class name. For example, key
                    // "backend:a.B" with value "x, y" maps both "x" and "y" to "a.B".
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty pieces, and the isEmpty check below
                        // drops them. If the same name appears under two keys, the key iterated
                        // last wins.
                        String[] parts = ((String) value).split(",", -1);
                        for (String part : parts) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                map.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = map;
            }
            this.secondary = backends;
        }
        // An unknown name returns null. Factories are not cached, so each successful call builds a
        // new instance through the no-argument constructor.
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) return null;
        try {
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        }
        return null;
    }

    /**
     * Style rules are searched in list order, which is the inline style first, then class rules in
     * the order of the class attribute. The first non-null value wins. If no rule has the
     * property, the raw XML attribute is used.
     */
    public final String getAttribute(String name) {
        String value = null;
        for (int i = 0; i < ((ArrayList) this.secondary).size(); i++) {
            value = (String) ((StyleRule) ((ArrayList) this.secondary).get(i)).properties.get(name);
            if (value != null) break;
        }
        if (value == null) value = XmlAttrs.getValue(name, (Attributes) this.primary);
        return value;
    }

    /**
     * Transaction 1 returns a reply whose leading int marks presence: 0 gives null, and anything
     * else is followed by a parcelled CameraPosition.
     */
    public final CameraPosition getCameraPosition() {
        try {
            Parcel parcel = ((MapProxy) this.primary).transactForReply(((MapProxy) this.primary).obtainParcel(), 1);
            CameraPosition cameraPosition = parcel.readInt() == 0 ? null : CameraPosition.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * If the task succeeded and its result Bundle contains "google.messenger", the data is sent
     * again through the messenger. The new task then replaces the returned one, with its
     * continuation run inline on the completing thread. Failed tasks and other results are
     * returned unchanged.
     */
    @Override
    public final Object checkMessengerResult(Task task) {
        MessengerClient messenger = (MessengerClient) this.primary;
        Bundle data = (Bundle) this.secondary;
        if (task.isSuccessful()) {
            Bundle destination = (Bundle) task.getResult();
            if (destination != null && destination.containsKey("google.messenger")) {
                task = messenger.send(data).continueWith(Runnable::run, Continuations.PASS_THROUGH);
            }
        }
        return task;
    }

    /**
     * Returns null both for a missing attribute and for text that Float.parseFloat rejects.
     */
    public final Float getFloatAttribute(String name) {
        String value = getAttribute(name);
        if (value == null) return null;
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Drops the first character and parses the rest as hexadecimal, then keeps the low 32 bits.
     * For example, "#ff112233" gives 0xff112233, which becomes the int -15654349. Short forms are
     * not expanded, so "#fff" gives 4095.
     */
    public final Integer getColorAttribute(String name) {
        String value = getAttribute(name);
        if (value == null) return null;
        try {
            return (int) Long.parseLong(value.substring(1), 16);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Transaction 2 replies with a single float, which is read before the parcel is recycled.
     */
    public final float getMaxZoom() {
        try {
            Parcel parcel = ((MapProxy) this.primary).transactForReply(((MapProxy) this.primary).obtainParcel(), 2);
            float zoom = parcel.readFloat();
            parcel.recycle();
            return zoom;
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * The first call fetches a binder through transaction 25 and keeps the result in secondary. If
     * the binder belongs to this process, its local interface is used; otherwise a new proxy wraps
     * it. A null binder still produces a cached adapter around null.
     */
    public final MultiAdapter getUiSettings() {
        try {
            if (this.secondary == null) {
                Parcel parcel = ((MapProxy) this.primary).transactForReply(((MapProxy) this.primary).obtainParcel(), 25);
                IBinder asBinder = parcel.readStrongBinder();
                UiSettingsProxy uiSettings;
                if (asBinder == null) {
                    uiSettings = null;
                } else {
                    IInterface queryLocalInterface = asBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    uiSettings = queryLocalInterface instanceof UiSettingsProxy ? 
                        (UiSettingsProxy) queryLocalInterface : 
                        new UiSettingsProxy(asBinder);
                }
                parcel.recycle();
                this.secondary = new MultiAdapter(10, uiSettings);
            }
            return (MultiAdapter) this.secondary;
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * Same steps as sendRequest, but sent as transaction 4.
     */
    public final void sendMessage(MultiCallback taskParameters) {
        try {
            ParcelBinder binder = (MapProxy) this.primary;
            WrappedObject wrapped = (WrappedObject) taskParameters.target;
            Parcel parcel = binder.obtainParcel();
            ParcelHelper.writeBinder(parcel, wrapped);
            binder.transactVoid(parcel, 4);
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * Kind 3 closes the proxy handle it holds. Every other kind turns the failure into an
     * IllegalStateException that keeps the cause.
     */
    @Override
    public final void onFailure(Throwable e) {
        switch (this.kind) {
            case 3:
                ((ProxyHandle) this.primary).close();
                break;
            default:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e);
        }
    }

    /**
     * Kind 4 only posts the error to the executor; if the executor refuses the task, the error is
     * logged and dropped. Other kinds reset the recorder timer, log the error, then stop the
     * recorder, in that order.
     */
    @Override
    public final void reportError(int type, String message, Throwable throwable) {
        switch (this.kind) {
            case 4:
                try {
                    ((Executor) this.primary).execute(new MessageTask(this, type, message, throwable, 1));
                    break;
                } catch (RejectedExecutionException e) {
                    LogUtil.logError("VideoCapture", "Unable to post to the supplied executor.");
                }
                break;
            default:
                ((RecordController) this.secondary).updateTimer(-1L, false);
                org.thunderdog.challegram.Log.e(1024, "Failed to capture video: %d, message: %s", throwable, new Object[]{type, message});
                ((RecordController) this.secondary).stop(true);
                break;
        }
    }

    /**
     * The listener set is copied and cleared before any callback runs. A listener that registers
     * again from inside onComplete therefore waits for the next round and is not called twice now.
     * Downloaded maps to status 1, and anything else to 3.
     */
    public final void notifyListeners(Exception e, boolean isDownloaded) {
        this.secondary = null;
        FrozenList snapshot = FrozenList.copyOf((Set) this.primary);
        ((Set) this.primary).clear();
        FrozenListIterator it = snapshot.listIterator(0);
        while (it.hasNext()) {
            ((LoadCallback) it.next()).onComplete(isDownloaded ? 1 : 3, e);
        }
    }

    /**
     * Kind 4 posts the request to the executor and drops it with a log if the executor refuses.
     * Other kinds process the file held in primary.
     */
    public final void handleRequest(OutputResults request) {
        switch (this.kind) {
            case 4:
                try {
                    ((Executor) this.primary).execute(new TaskRunnable(this, 21, request));
                    break;
                } catch (RejectedExecutionException e) {
                    LogUtil.logError("VideoCapture", "Unable to post to the supplied executor.");
                }
                break;
            default:
                TextUtil.processFile((File) this.primary, new TaskCallback(26, this), true);
                break;
        }
    }

    /**
     * Kind 18 parses on first use and caches the parsed value in secondary. If parsing fails, ""
     * is returned and secondary stays null, so the next call tries again. Kind 19 prints both
     * scaling-list arrays, with null for an absent one.
     */
    @Override
    public final String toString() {
        String toString;
        switch (this.kind) {
            case 18:
                toString = "";
                try {
                    if (this.secondary == null) {
                        this.secondary = ((LazyParser) this.primary).parse();
                    }
                    toString = ((ParsedValue) this.secondary).toString();
                } catch (ParsingException e) {
                }
                break;
            case 19:
                StringBuilder builder = new StringBuilder("ScalingMatrix{ScalingList4x4=");
                builder.append(this.primary == null ? null : Arrays.asList((ScalingList[]) this.primary));
                builder.append("\n, ScalingList8x8=");
                builder.append(this.secondary != null ? Arrays.asList((ScalingList[]) this.secondary) : null);
                builder.append("\n}");
                toString = builder.toString();
                break;
            default:
                toString = super.toString();
                break;

        }
        return toString;
    }

    /**
     * Transaction 91 returns a reply whose int is read and discarded before recycling.
     */
    public final void sendPayload(MapPayload taskParameters) {
        try {
            Parcel parcel = ((MapProxy) this.primary).obtainParcel();
            ParcelHelper.writeParcelable(parcel, taskParameters);
            Parcel reply = ((MapProxy) this.primary).transactForReply(parcel, 91);
            reply.readInt();
            reply.recycle();
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * The map type is the only argument of transaction 16.
     */
    public final void setMapType(int mapType) {
        try {
            Parcel parcel = ((MapProxy) this.primary).obtainParcel();
            parcel.writeInt(mapType);
            ((MapProxy) this.primary).transactVoid(parcel, 16);
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * Sends the constant 1 as the only argument of transaction 22.
     */
    public final void setLocationSource() {
        try {
            Parcel parcel = ((MapProxy) this.primary).obtainParcel();
            parcel.writeInt(1);
            ((MapProxy) this.primary).transactVoid(parcel, 22);
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * A null listener sends a null binder through transaction 96 to unregister. Otherwise the
     * listener is wrapped in a stub binder, which the remote side calls back.
     */
    public final void setOnCameraChangeListener(CameraChangeListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = ((MapProxy) this.primary).obtainParcel();
                ParcelHelper.writeBinder(parcel, null);
                ((MapProxy) this.primary).transactVoid(parcel, 96);
            } else {
                CameraChangeStub stub = new CameraChangeStub(listener);
                Parcel parcel = ((MapProxy) this.primary).obtainParcel();
                ParcelHelper.writeBinder(parcel, stub);
                ((MapProxy) this.primary).transactVoid(parcel, 96);
            }
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * Same pattern as the camera listener, on transaction 36.
     */
    public final void setOnMapClickListener(MapClickListener listener) {
        try {
            if (listener == null) {
                Parcel parcel = ((MapProxy) this.primary).obtainParcel();
                ParcelHelper.writeBinder(parcel, null);
                ((MapProxy) this.primary).transactVoid(parcel, 36);
            } else {
                MapClickStub stub = new MapClickStub(listener);
                Parcel parcel = ((MapProxy) this.primary).obtainParcel();
                ParcelHelper.writeBinder(parcel, stub);
                ((MapProxy) this.primary).transactVoid(parcel, 36);
            }
        } catch (RemoteException e) {
            throw new RemoteFailure(e);
        }
    }

    /**
     * Uses a new CameraTracker, so entries built here share no tracker with other instances.
     */
    public MultiTypeHandler(Context context, CameraManagerCompat cameraManager, LinkedHashSet cameraSet) throws InitException {
        this(context, new CameraTracker(), cameraManager, cameraSet);
    }

    /**
     * Kind 1 maps each camera id to a CameraEntry, following the LinkedHashSet iteration order,
     * and all entries share one tracker.
     */
    public MultiTypeHandler(Context context, CameraTracker cameraTracker, CameraManagerCompat cameraManager, LinkedHashSet cameraSet) throws InitException {
        kind = 1;
        this.primary = new HashMap();
        this.secondary = cameraTracker;
        // instanceof is true for any non-null manager, so a new manager is created only when null
        // is passed.
        cameraManager = cameraManager instanceof CameraManagerCompat ? cameraManager : CameraManagerCompat.create(context, MainThread.getHandler());
        context.getClass();
        // A duplicate id cannot occur, because the source is a set.
        for (String id : (LinkedHashSet<String>) cameraSet) {
            ((Map) this.primary).put(id, new CameraEntry(context, id, cameraManager, (CameraTracker) this.secondary));
        }
    }

    public MultiTypeHandler(g_2 callback) {
        kind = 0;
        Settings settings = Assertions.createSettings();
        this.primary = callback;
        this.secondary = settings;
    }

    public MultiTypeHandler(Uri destinationPath) {
        kind = 9;
        this.primary = destinationPath;
    }

    public MultiTypeHandler() {
        kind = 10;
        this.primary = new HashSet();
    }

    /**
     * Kind 11. The four-byte buffer matches the size of one program entry copied in consume.
     */
    public MultiTypeHandler(StreamExtractor extractor) {
        kind = 11;
        this.secondary = extractor;
        this.primary = new BitReader(new byte[4], 2, 0);
    }

    public MultiTypeHandler(CameraDevice cameraDevice, DeviceHandlerHolder deviceCompat) {
        kind = 2;
        cameraDevice.getClass();
        this.primary = cameraDevice;
        this.secondary = deviceCompat;
    }

    /**
     * Kind 14 starts with an empty status cache.
     */
    public MultiTypeHandler(Availability api) {
        kind = 14;
        this.primary = new SparseIntArray();
        Intrinsics.checkNotNull(api);
        this.secondary = api;
    }

    /**
     * Emptying the cache makes the next getRequestCode query Availability again, with no cached 0
     * to borrow.
     */
    public final void clearCache() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Each factor change redraws the view held in primary.
     */
    @Override
    public final void onFactorChanged(int id, float factor, float fraction, ObservedAnimator animator) {
        ((RedrawView) this.primary).invalidate();
    }

    @Override
    public final void init(TimeAdjuster timeAdjuster, TrackOutputs outputs, TrackIds ids) {
    }

    /**
     * A redraw when the animation finishes makes sure the final factor is drawn.
     */
    @Override
    public final void onFactorChangeFinished(float factor, int id, ObservedAnimator animator) {
        ((RedrawView) this.primary).invalidate();
    }

    /**
     * Kind 21 puts the inline style rule first so that it takes precedence in getAttribute. Class
     * names come from splitting on single spaces, and names missing from styleMap are skipped.
     */
    public MultiTypeHandler(Attributes attrs, HashMap styleMap) {
        kind = 21;
        this.secondary = new ArrayList<>();
        this.primary = attrs;
        String style = XmlAttrs.getValue("style", attrs);
        if (style != null) ((ArrayList) this.secondary).add(new StyleRule(style));
        String classList = XmlAttrs.getValue("class", attrs);
        if (classList == null) return;
        for (String name : classList.split(" ")) {
            if (styleMap.containsKey(name)) {
                ((ArrayList) this.secondary).add((StyleRule) styleMap.get(name));
            }
        }
    }

    public MultiTypeHandler(SafeImageReader resultSubject, TaskSourceWrapper taskCompletionSourceWrapper) {
        kind = 13;
        this.secondary = resultSubject;
        this.primary = taskCompletionSourceWrapper;
    }

    /**
     * Kind 6. The identity-based set compares members by reference, not with equals, so two equal
     * but distinct objects are both kept.
     */
    public MultiTypeHandler(Database database) {
        kind = 6;
        Intrinsics.checkNotNullParameter(database, "database");
        this.primary = database;
        Set newIdentityHashSet = Collections.newSetFromMap(new IdentityHashMap());
        Intrinsics.checkNotNullExpressionValue(newIdentityHashSet, "newSetFromMap(IdentityHashMap())");
        this.secondary = newIdentityHashSet;
    }

    /**
     * Kind 19 leaves both fields null, as its toString expects scaling-list arrays or null. Any
     * other kind gets a concurrent map with concurrency level 10 and a reference queue.
     */
    public MultiTypeHandler(int kind) {
        this.kind = kind;
        if (kind != 19) {
            this.primary = new ConcurrentHashMap(16, 0.75f, 10);
            this.secondary = new ReferenceQueue();
        }
    }

    /**
     * Kind 16. Every map transaction method casts primary to this proxy.
     */
    public MultiTypeHandler(MapProxy map) {
        kind = 16;
        Intrinsics.checkNotNull(map);
        this.primary = map;
    }

}
