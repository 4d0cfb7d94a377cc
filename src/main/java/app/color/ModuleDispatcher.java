/*
 * Groups many small services behind one class whose int kind picks the behaviour. They include
 * frame transforms that crop-decode JPEG bytes or wrap a camera frame, a provider of a shared
 * singleton or a fresh executor, DynamiteModule version lookup and loader selection, and a table
 * of per-kind levels and flags that mostly delegate to Defaults. Static helpers wait on a timeout
 * queue, bind SQL arguments, match a parenthesized string and forward lifecycle events.
 * selectLoader works through a VersionQuery, which this class also implements, so one instance can
 * answer its own version queries. loadModuleVersion keeps its loader choice in ModuleRegistry
 * statics shared by all callers.
 */
package app.color;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;

import api.StatusException;
import app.camera3.CameraException;
import app.camera3.CameraFrame;
import app.camera3.CropSpec;
import app.camera3.CroppedImage;
import app.detection.Lifecycle;
import app.palette.Theme;
import base.CanvasUtil;
import common.ExecutorWrapper;
import config.Singletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import provider.InstanceProvider;
import db.Statement;
import drawing.Defaults;
import dynamite.loader.CursorHolder;
import dynamite.loader.DynamiteLoaderProxy;
import dynamite.loader.DynamiteLoaderUtils;
import dynamite.loader.LoadException;
import dynamite.loader.LoaderCallbacks;
import dynamite.loader.LoaderFactory;
import dynamite.loader.ModuleRegistry;
import dynamite.loader.PathClassLoader;
import dynamite.loader.VersionQuery;
import frames.FrameData;
import functions.Transformer;
import image.Exif;
import loading.LoaderResult;
import parcels.ParcelUtils;
import selection.LoaderSelector;
import streams.Checker;
import streams.Lookup;
import streams.Reader;
import streams.Writer;
import tasks.Callback;
import tasks.Registration;
import timing.TimeoutNode;
import versions.VersionSource;
import wrapping.WrappedObject;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamite.DynamiteModule;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executors;

/**
 * Each interface method switches on kind, and kinds not listed take the default branch. The same
 * instance therefore behaves differently depending on the kind it was built with.
 */
public final class ModuleDispatcher implements Transformer, InstanceProvider, LoaderSelector, VersionSource, Callback, VersionQuery, LoaderCallbacks, com.google.android.gms.internal.clearcut.m_2, Reader, Writer, Checker, Lookup {
    /**
     * Shared instance built with kind 0; ensureInstance assigns it only while it is still null.
     */
    public static ModuleDispatcher instance;
    /**
     * Every switch reads this on each call rather than at construction, so assigning a new value
     * to this public field changes what later calls return.
     */
    public int kind;

    /**
     * No case label in any switch here is 27, so such an instance takes every default branch.
     */
    public ModuleDispatcher() {
        this(27);
    }

    public ModuleDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Creates the shared instance once, with kind 0. The no-argument constructor uses kind 27
     * instead.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new ModuleDispatcher(0);
        }
    }

    /**
     * Pulls the next expired node off the timeout queue that starts after TimeoutNode.head. The
     * caller must hold the TimeoutNode.class monitor, because Object.wait throws
     * IllegalMonitorStateException otherwise. It returns null when the caller should check again.
     * It returns the head itself when the queue stayed empty for a whole idle timeout, or the
     * first node once its deadline has passed. Only the first node's deadline is examined.
     */
    public static TimeoutNode awaitHead() throws InterruptedException {
        TimeoutNode headNode = TimeoutNode.head;
        Intrinsics.checkNotNull(headNode);
        TimeoutNode first = headNode.next;
        // Empty queue: wait up to the idle timeout for a node to be added or for a notify.
        if (first == null) {
            long startNanos = System.nanoTime();
            TimeoutNode.class.wait(TimeoutNode.IDLE_TIMEOUT_MILLIS);
            TimeoutNode headAfterWait = TimeoutNode.head;
            Intrinsics.checkNotNull(headAfterWait);
            // A node arriving, or the wait ending before the full idle timeout through a notify or
            // spurious wakeup, yields null so the caller loops; only an idle period that lasted
            // the full timeout returns the head.
            if (headAfterWait.next != null || System.nanoTime() - startNanos < TimeoutNode.IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return TimeoutNode.head;
        }
        long nanoTime = System.nanoTime();
        long waitNanos = first.deadline - nanoTime;
        if (waitNanos > 0) {
            long waitMillis = waitNanos / 1000000;
            // Object.wait takes the remainder as nanos in 0 to 999999; for example, waitNanos
            // 2500000 gives wait(2, 500000). It returns null even when the deadline is reached, so
            // the expired node is removed on the next call.
            TimeoutNode.class.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
            return null;
        }
        TimeoutNode currentHead = TimeoutNode.head;
        Intrinsics.checkNotNull(currentHead);
        // Unlinks the first node by pointing head past it and clears its next, so the returned
        // node no longer references the rest of the queue.
        currentHead.next = first.next;
        first.next = null;
        return first;
    }

    /**
     * Binds each element of args to statement, choosing the bind call by runtime type; a null
     * array binds nothing. Float widens to double, Integer, Short and Byte widen to long, and
     * Boolean is stored as 1 or 0. For example, {"x", 7, null} binds string x at 1, long 7 at 2
     * and null at 3. Any other type throws IllegalArgumentException naming its position, after the
     * earlier elements have already been bound.
     */
    public static void bindArgs(Statement statement, Object[] args) {
        if (args == null) {
            return;
        }
        int length = args.length;
        int index = 0;
        while (index < length) {
            Object arg = args[index];
            // Incrementing before the bind makes args[0] bind at position 1, and so on.
            index++;
            if (arg == null) {
                statement.bindNull(index);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float) {
                statement.bindDouble(index, ((Number) arg).floatValue());
            } else if (arg instanceof Double) {
                statement.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Long) {
                statement.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Integer) {
                statement.bindLong(index, ((Number) arg).intValue());
            } else if (arg instanceof Short) {
                statement.bindLong(index, ((Number) arg).shortValue());
            } else if (arg instanceof Byte) {
                statement.bindLong(index, ((Number) arg).byteValue());
            } else if (arg instanceof String) {
                statement.bindString(index, (String) arg);
            } else if (arg instanceof Boolean) {
                statement.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
            }
        }
    }

    /**
     * Returns true when current equals target, or when current is wholly enclosed by one outer
     * pair of parentheses and its trimmed inside equals target. For example, "( a )" matches "a",
     * while "(a)(b)" cannot match by unwrapping because its first pair closes before the end. Only
     * one layer is removed, so "((a))" matches "(a)" but not "a". A null target gives false.
     */
    public static boolean matchesParenthesized(String current, String target) {
        Intrinsics.checkNotNullParameter(current, "current");
        if (Intrinsics.areEqual(current, target)) {
            return true;
        }
        // True only when the whole string is enclosed by one matching pair of parentheses.
        boolean wrapped = false;
        if (current.length() != 0) {
            int depth = 0;
            int index = 0;
            while (true) {
                if (index >= current.length()) {
                    // Reaching the end at depth 0 means every parenthesis closed; an unbalanced
                    // string such as "((a)" ends at depth 1 and fails.
                    wrapped = depth == 0;
                    break;
                }
                char charAt = current.charAt(index);
                // The first character must open the outer pair; "a(b)" fails at once.
                if (index == 0 && charAt != '(') {
                    break;
                }
                if (charAt == '(') {
                    depth++;
                } else if (charAt == ')' && --depth == 0 && index != current.length() - 1) {
                    break;
                }
                index++;
            }
        }
        if (!wrapped) {
            return false;
        }
        // Wrapping implies at least two characters, so dropping both ends stays in range; "()"
        // leaves an empty string to compare.
        String substring = current.substring(1, current.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return Intrinsics.areEqual(StringsKt.trim(substring).toString(), target);
    }

    /**
     * Forwards event only when activity is a lifecycle owner whose lifecycle is a
     * LifecycleRegistry; any other activity or lifecycle is ignored without error.
     */
    public static void dispatchLifecycleEvent(Activity activity, androidx.lifecycle.LifecycleEvent event) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");
        if (activity instanceof androidx.lifecycle.LifecycleOwner) {
            Lifecycle store = ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle();
            if (store instanceof androidx.lifecycle.LifecycleRegistry) {
                ((androidx.lifecycle.LifecycleRegistry) store).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * Kind 3 expects a FrameData whose payload is JPEG bytes, and kind 4 one whose payload is a
     * CameraFrame; any other payload type fails with ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                FrameData frameData = (FrameData) obj;
                Rect rect = frameData.cropRect;
                byte[] jpegBytes = (byte[]) frameData.payload;
                try {
                    // Decodes only the crop rectangle of the JPEG, so the result is the size of
                    // the crop rather than the full image.
                    BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(jpegBytes, 0, jpegBytes.length, false);
                    Bitmap bitmap = decoder.decodeRegion(rect, new BitmapFactory.Options());
                    // Released right after the single decode; the decoder is not used again.
                    decoder.recycle();
                    Exif format = frameData.format;
                    // A frame without a format fails here with NullPointerException, before any
                    // new frame is built.
                    Objects.requireNonNull(format);
                    // The new crop covers the whole decoded bitmap, since the bitmap already holds
                    // only the old crop.
                    Rect bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    int rotation = frameData.rotation;
                    Matrix matrix = new Matrix(frameData.transform);
                    // Shifts the copied transform by the crop origin so that it maps into the
                    // bitmap's own coordinates; with a crop at (100, 50), a point mapped to (120,
                    // 60) ends at (20, 10).
                    matrix.postTranslate(-rect.left, -rect.top);
                    return new FrameData(bitmap, format, 42, new Size(bitmap.getWidth(), bitmap.getHeight()), bitmapRect, rotation, matrix, frameData.metadata);
                } catch (IOException e) {
                    // Decoding failures surface as CameraException code 1, with the IOException as
                    // cause.
                    throw new CameraException(1, "Failed to decode JPEG.", e);
                }
            case 4:
                FrameData frame = (FrameData) obj;
                CameraFrame cameraFrame = (CameraFrame) frame.payload;
                // The crop spec comes from the camera frame's own width and height plus the
                // input's rotation and transform; the input's crop rect is then copied onto the
                // result.
                CroppedImage croppedImage = new CroppedImage(cameraFrame, frame.info, CropSpec.of(cameraFrame.getSize().getWidth(), cameraFrame.getSize().getHeight(), frame.rotation, frame.transform));
                croppedImage.setCropRect(frame.cropRect);
                return croppedImage;
            default:
                // Any kind other than 3 or 4 passes the input through unchanged.
                return obj;
        }
    }

    /**
     * Returns a module version for moduleId, or 0 when it cannot be found. The first call decides
     * under the ModuleRegistry class lock whether to use the V2 loader and caches that choice in
     * ModuleRegistry.useV2Loader, so later calls skip detection. The V2 path asks
     * ModuleRegistry.getRemoteVersion. The other path talks to a binder proxy whose request form
     * depends on the API version it reports.
     */
    @Override
    public int loadModuleVersion(Context context, String moduleId, boolean enabled) {
        try {
            Boolean useV2;
            synchronized (ModuleRegistry.class) {
                useV2 = ModuleRegistry.useV2Loader;
                if (useV2 == null) {
                    try {
                        // Loads DynamiteLoaderClassLoader through the app's own class loader and
                        // reads its static sClassLoader by reflection, locking that class while
                        // the field is read and written.
                        Field declaredField = context.getApplicationContext().getClassLoader().loadClass(DynamiteModule.DynamiteLoaderClassLoader.class.getName()).getDeclaredField("sClassLoader");
                        synchronized (declaredField.getDeclaringClass()) {
                            ClassLoader classLoader = (ClassLoader) declaredField.get(null);
                            // A field that holds the system class loader records an earlier
                            // decision against V2.
                            if (classLoader == ClassLoader.getSystemClassLoader()) {
                                useV2 = Boolean.FALSE;
                            } else if (classLoader != null) {
                                try {
                                    // A loader that is already set is adopted; a LoadException
                                    // from setClassLoader is ignored and V2 is still chosen.
                                    ModuleRegistry.setClassLoader(classLoader);
                                } catch (LoadException unused) {
                                }
                                useV2 = Boolean.TRUE;
                            } else {
                                if (!ModuleRegistry.isLoaderAvailable(context)) {
                                    // Returning here leaves useV2Loader null, so the next call
                                    // runs detection again.
                                    return 0;
                                }
                                // When preferV2 is false, V2 loading is tried right away with the
                                // last argument true, and a class loader is installed on success.
                                if (!ModuleRegistry.preferV2 && !Boolean.TRUE.equals(null)) {
                                    try {
                                        int remoteVersion = ModuleRegistry.getRemoteVersion(context, moduleId, enabled, true);
                                        String loaderVersion = ModuleRegistry.loaderVersion;
                                        if (loaderVersion == null || loaderVersion.isEmpty()) {
                                            // With no loader path recorded, the version is
                                            // returned without caching a choice, so detection
                                            // repeats on the next call.
                                            return remoteVersion;
                                        }
                                        ClassLoader cachedClassLoader = DynamiteLoaderUtils.getCachedClassLoader();
                                        if (cachedClassLoader == null) {
                                            // Q and later build the loader through LoaderFactory,
                                            // and older releases use PathClassLoader over the
                                            // recorded path; both use the system class loader as
                                            // parent. A cached loader skips both.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                LoaderFactory.prepare();
                                                String path = ModuleRegistry.loaderVersion;
                                                CanvasUtil.requireNonNull(path);
                                                cachedClassLoader = LoaderFactory.create(path, ClassLoader.getSystemClassLoader());
                                            } else {
                                                String path = ModuleRegistry.loaderVersion;
                                                CanvasUtil.requireNonNull(path);
                                                ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
                                                cachedClassLoader = new PathClassLoader(systemClassLoader, path);
                                            }
                                        }
                                        ModuleRegistry.setClassLoader(cachedClassLoader);
                                        // Storing the chosen loader in sClassLoader makes a later
                                        // detection take the non-null branch and pick V2.
                                        declaredField.set(null, cachedClassLoader);
                                        // Set directly because this return skips the cache
                                        // assignment after the detection block.
                                        ModuleRegistry.useV2Loader = Boolean.TRUE;
                                        return remoteVersion;
                                    } catch (LoadException unused2) {
                                        // Storing the system class loader records the fallback, so
                                        // a later detection reads it as non-V2 at the first check.
                                        declaredField.set(null, ClassLoader.getSystemClassLoader());
                                        useV2 = Boolean.FALSE;
                                    }
                                } else {
                                    declaredField.set(null, ClassLoader.getSystemClassLoader());
                                    useV2 = Boolean.FALSE;
                                }
                            }
                        }
                    } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                        // Any reflection failure settles on the non-V2 path.
                        Log.w("DynamiteModule", "Failed to load module via V2: " + e.toString());
                        useV2 = Boolean.FALSE;
                    }
                    ModuleRegistry.useV2Loader = useV2;
                }
            }
            // The V2 path passes false as the last argument, unlike the detection call above; a
            // LoadException is logged and yields 0.
            if (useV2) {
                try {
                    return ModuleRegistry.getRemoteVersion(context, moduleId, enabled, false);
                } catch (LoadException e) {
                    Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.getMessage());
                    return 0;
                }
            }
            // Non-V2 path: without a loader proxy there is nothing to ask, so the result is 0.
            DynamiteLoaderProxy loaderProxy = ModuleRegistry.getLoaderProxy(context);
            if (loaderProxy == null) {
                return 0;
            }
            ThreadLocal threadLocal;
            Cursor cursor;
            try {
                // Transaction 6 reports the loader's API version, which picks the request form:
                // below 2 uses transaction 3, exactly 2 uses transaction 5, and 3 or more uses
                // loadModuleWithVersion, which returns a cursor.
                Parcel apiReply = loaderProxy.transactAndReadReply(loaderProxy.obtainData(), 6);
                int apiVersion = apiReply.readInt();
                apiReply.recycle();
                if (apiVersion < 3) {
                    if (apiVersion == 2) {
                        Log.w("DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement.");
                        // The request carries the wrapped context, moduleId and enabled as 1 or 0,
                        // in that order; the first int of the reply is returned as the version.
                        WrappedObject wrappedContext = new WrappedObject(context);
                        Parcel request = loaderProxy.obtainData();
                        ParcelUtils.writeStrongInterface(request, wrappedContext);
                        request.writeString(moduleId);
                        request.writeInt(enabled ? 1 : 0);
                        Parcel reply = loaderProxy.transactAndReadReply(request, 5);
                        int version = reply.readInt();
                        reply.recycle();
                        return version;
                    }
                    Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2");
                    // Same request layout as the API 2 branch, sent with transaction 3 instead.
                    WrappedObject wrappedContext = new WrappedObject(context);
                    Parcel request = loaderProxy.obtainData();
                    ParcelUtils.writeStrongInterface(request, wrappedContext);
                    request.writeString(moduleId);
                    request.writeInt(enabled ? 1 : 0);
                    Parcel reply = loaderProxy.transactAndReadReply(request, 3);
                    int version = reply.readInt();
                    reply.recycle();
                    return version;
                }
                threadLocal = ModuleRegistry.cursorHolder;
                // A cursor this thread kept from an earlier call answers at once from its first
                // column, with no binder call.
                CursorHolder cursorHolder = (CursorHolder) threadLocal.get();
                if (cursorHolder != null) {
                    Cursor heldCursor = cursorHolder.cursor;
                    if (heldCursor != null) {
                        return heldCursor.getInt(0);
                    }
                }
                // Sends the thread's timeHolder value with the request; the result is unwrapped to
                // a Cursor, which may be null.
                cursor = (Cursor) WrappedObject.unwrap(loaderProxy.loadModuleWithVersion(new WrappedObject(context), moduleId, enabled, (Long) ModuleRegistry.timeHolder.get()));
            } catch (RemoteException e) {
                // A RemoteException from any of these binder calls yields 0.
                Log.w("DynamiteModule", "Failed to retrieve remote module version: " + e.getMessage());
                return 0;
            }
            int version = 0;
            // A cursor handed to the thread's holder stays open for later calls.
            boolean keepCursor = false;
            try {
                // A null or empty cursor leaves version at 0 and is logged.
                if (cursor != null && cursor.moveToFirst()) {
                    version = cursor.getInt(0);
                    // Only a positive version is kept, and only in a holder that exists on this
                    // thread and has no cursor yet; otherwise the cursor is closed below.
                    if (version > 0) {
                        CursorHolder cursorHolder = (CursorHolder) threadLocal.get();
                        if (cursorHolder != null && cursorHolder.cursor == null) {
                            cursorHolder.cursor = cursor;
                            keepCursor = true;
                        }
                    }
                } else {
                    Log.w("DynamiteModule", "Failed to retrieve remote module version.");
                }
            } catch (Throwable th) {
                // On any failure while reading, the cursor is closed before the error propagates.
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
            if (cursor != null && !keepCursor) {
                cursor.close();
            }
            return version;
        } catch (Throwable failure) {
            // Every failure from the method is rethrown unchanged; this nested try holds only the
            // context check, so an Exception from it is logged instead of replacing the original
            // failure.
            try {
                CanvasUtil.requireNonNull(context);
            } catch (Exception e) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            }
            throw failure;
        }
    }

    /**
     * Fixed level per kind; kinds without a case, including 0 from ensureInstance and 27 from the
     * no-argument constructor, return 27.
     */
    @Override
    public int getBaseLevel() {
        switch (this.kind) {
            case 3:
                return 195;
            case 4:
                return 286;
            case 5:
                // Kind 5 defers to getFallbackLevel, so it returns 318.
                return getFallbackLevel();
            case 6:
                return 196;
            default:
                return 27;
        }
    }

    /**
     * Unlike getBaseLevel, this has a case for 7 and none for 6, so kind 6 returns the default 33.
     */
    @Override
    public int getTopLevel() {
        switch (this.kind) {
            case 3:
                return 246;
            case 4:
                return 261;
            case 5:
                // Kind 5 defers to getFallbackLevel, so it returns 318.
                return getFallbackLevel();
            case 7:
                return 35;
            default:
                return 33;
        }
    }

    /**
     * The default branch never returns null: an unset Singletons.INSTANCE raises
     * NullPointerException instead.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 18:
                // Kind 18 creates a new single-thread executor on every call, while the other
                // kinds return the shared singleton.
                return new ExecutorWrapper(Executors.newSingleThreadExecutor());
            default:
                Singletons singletons = Singletons.INSTANCE;
                if (singletons == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return singletons;
        }
    }

    /**
     * Passes only when the registration's value is Boolean true, and then returns null; false
     * raises StatusException with status code 13. A null value fails on unboxing and a non-Boolean
     * one on the cast.
     */
    @Override
    public Object checkListenerActive(Registration registration) throws StatusException {
        if (!((Boolean) registration.getValue()).booleanValue()) {
            throw new StatusException(new Status(13, "listener already unregistered"));
        }
        return null;
    }

    /**
     * Kind 25 asks only for the remote version, with enabled false, and selects 1 when that
     * version is nonzero, else 0. Other kinds select 0 when both versions are 0. Otherwise they
     * select 1 when remote is at least local, else -1. For example, local 5 and remote 7 gives 1,
     * local 5 and remote 3 gives -1, and a tie gives 1.
     */
    @Override
    public LoaderResult selectLoader(Context context, String moduleId, VersionQuery versionQuery) {
        int threshold;
        switch (this.kind) {
            case 25: {
                LoaderResult result = new LoaderResult(3);
                int remoteVersion = versionQuery.loadModuleVersion(context, moduleId, false);
                result.remoteVersion = remoteVersion;
                result.selection = remoteVersion != 0 ? 1 : 0;
                return result;
            }
            default: {
                LoaderResult result = new LoaderResult(3);
                // The local version is queried before the remote one, and the remote one is asked
                // with enabled true, unlike kind 25.
                result.localVersion = versionQuery.queryLocalVersion(context, moduleId);
                int remoteVersion = versionQuery.loadModuleVersion(context, moduleId, true);
                result.remoteVersion = remoteVersion;
                int localVersion = result.localVersion;
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        result.selection = 0;
                        return result;
                    }
                    // With no local version, any positive remote version selects 1; only a
                    // negative remote gives -1.
                    threshold = 0;
                } else {
                    threshold = localVersion;
                }
                result.selection = remoteVersion < threshold ? -1 : 1;
                return result;
            }
        }
    }

    /**
     * Ignores every event for every kind.
     */
    @Override
    public void onEvent(int code, Object obj) {
    }

    /**
     * Every case makes the same Defaults.remoteVersion(this) call, so the kind does not change
     * what this method does.
     */
    @Override
    public int getRemoteVersion() {
        switch (this.kind) {
            case 3:
                return Defaults.remoteVersion(this);
            case 4:
                return Defaults.remoteVersion(this);
            case 5:
                return Defaults.remoteVersion(this);
            case 6:
                return Defaults.remoteVersion(this);
            case 7:
                return Defaults.remoteVersion(this);
            case 8:
                return Defaults.remoteVersion(this);
            default:
                return Defaults.remoteVersion(this);
        }
    }

    @Override
    public int getDynamiteVersion() {
        // Every kind returns getRemoteFlags.
        switch (this.kind) {
            case 3:
                return getRemoteFlags();
            case 4:
                return getRemoteFlags();
            case 5:
                return getRemoteFlags();
            case 6:
                return getRemoteFlags();
            case 7:
                return getRemoteFlags();
            case 8:
                return getRemoteFlags();
            default:
                return getRemoteFlags();
        }
    }

    /**
     * All cases call Defaults.remoteFlags(this); the kind has no effect in this method.
     */
    @Override
    public int getRemoteFlags() {
        switch (this.kind) {
            case 3:
                return Defaults.remoteFlags(this);
            case 4:
                return Defaults.remoteFlags(this);
            case 5:
                return Defaults.remoteFlags(this);
            case 6:
                return Defaults.remoteFlags(this);
            case 7:
                return Defaults.remoteFlags(this);
            case 8:
                return Defaults.remoteFlags(this);
            default:
                return Defaults.remoteFlags(this);
        }
    }

    /**
     * Kinds 6 to 8, like unlisted kinds, return the default 28.
     */
    @Override
    public int getSecondaryVersion() {
        switch (this.kind) {
            case 3:
                return 250;
            case 4:
                return 265;
            case 5:
                return 321;
            default:
                return 28;
        }
    }

    @Override
    public int getCurrentFlag() {
        // Only kind 5 returns alternateFlag.
        switch (this.kind) {
            case 3:
                return Defaults.currentFlag();
            case 4:
                return Defaults.currentFlag();
            case 5:
                return Defaults.alternateFlag();
            case 6:
                return Defaults.currentFlag();
            case 7:
                return Defaults.currentFlag();
            case 8:
                return Defaults.currentFlag();
            default:
                return Defaults.currentFlag();
        }
    }

    /**
     * Has a distinct value for each of kinds 3 to 8; any other kind gets 25.
     */
    @Override
    public int getFallbackLevel() {
        switch (this.kind) {
            case 3:
                return 248;
            case 4:
                return 263;
            case 5:
                return 318;
            case 6:
                return 21;
            case 7:
                return 23;
            case 8:
                return 27;
            default:
                return 25;
        }
    }

    /**
     * Same call for every kind; enabled is passed through unchanged.
     */
    @Override
    public int getAdjustedVersion(boolean enabled) {
        switch (this.kind) {
            case 3:
                return Defaults.adjustedVersion(this, enabled);
            case 4:
                return Defaults.adjustedVersion(this, enabled);
            case 5:
                return Defaults.adjustedVersion(this, enabled);
            case 6:
                return Defaults.adjustedVersion(this, enabled);
            case 7:
                return Defaults.adjustedVersion(this, enabled);
            case 8:
                return Defaults.adjustedVersion(this, enabled);
            default:
                return Defaults.adjustedVersion(this, enabled);
        }
    }

    /**
     * Returns its argument unchanged for every kind.
     */
    @Override
    public long identity(long value) {
        return value;
    }

    /**
     * Ignores kind and asks ModuleRegistry directly; selectLoader reaches this when it is given
     * this instance as its query.
     */
    @Override
    public int queryLocalVersion(Context context, String moduleId) {
        return ModuleRegistry.getLocalVersion(context, moduleId);
    }

    /**
     * Every case forwards this instance and enabled to Defaults.localFlag.
     */
    @Override
    public int getLocalFlag(boolean enabled) {
        switch (this.kind) {
            case 3:
                return Defaults.localFlag(this, enabled);
            case 4:
                return Defaults.localFlag(this, enabled);
            case 5:
                return Defaults.localFlag(this, enabled);
            case 6:
                return Defaults.localFlag(this, enabled);
            case 7:
                return Defaults.localFlag(this, enabled);
            case 8:
                return Defaults.localFlag(this, enabled);
            default:
                return Defaults.localFlag(this, enabled);
        }
    }

    /**
     * Every case forwards this instance and enabled to Defaults.remoteFlag.
     */
    @Override
    public int getRemoteFlag(boolean enabled) {
        switch (this.kind) {
            case 3:
                return Defaults.remoteFlag(this, enabled);
            case 4:
                return Defaults.remoteFlag(this, enabled);
            case 5:
                return Defaults.remoteFlag(this, enabled);
            case 6:
                return Defaults.remoteFlag(this, enabled);
            case 7:
                return Defaults.remoteFlag(this, enabled);
            case 8:
                return Defaults.remoteFlag(this, enabled);
            default:
                return Defaults.remoteFlag(this, enabled);
        }
    }

    /**
     * Only kind 5 has a value here; every other kind returns 0.
     */
    @Override
    public int getExtraFlag() {
        switch (this.kind) {
            case 5:
                return 319;
            default:
                return 0;
        }
    }

    /**
     * Every case forwards this instance and enabled to Defaults.protocolFlag.
     */
    @Override
    public int getProtocolFlag(boolean enabled) {
        switch (this.kind) {
            case 3:
                return Defaults.protocolFlag(this, enabled);
            case 4:
                return Defaults.protocolFlag(this, enabled);
            case 5:
                return Defaults.protocolFlag(this, enabled);
            case 6:
                return Defaults.protocolFlag(this, enabled);
            case 7:
                return Defaults.protocolFlag(this, enabled);
            case 8:
                return Defaults.protocolFlag(this, enabled);
            default:
                return Defaults.protocolFlag(this, enabled);
        }
    }

    @Override
    public int getOptionalFlag(boolean enabled) {
        switch (this.kind) {
            // Only kind 5 returns a nonzero value, and it depends on enabled.
            case 5:
                return enabled ? 322 : 320;
            default:
                return 0;
        }
    }

    /**
     * Every kind gets Defaults.statusHolder(this).
     */
    @Override
    public Theme getStatusHolder() {
        switch (this.kind) {
            case 3:
                return Defaults.statusHolder(this);
            case 4:
                return Defaults.statusHolder(this);
            case 5:
                return Defaults.statusHolder(this);
            case 6:
                return Defaults.statusHolder(this);
            case 7:
                return Defaults.statusHolder(this);
            case 8:
                return Defaults.statusHolder(this);
            default:
                return Defaults.statusHolder(this);
        }
    }

    /**
     * Returns null for every kind.
     */
    @Override
    public Theme getNullSupplier() {
        return null;
    }

    /**
     * Every kind calls Defaults.timestamp with false; no case passes true.
     */
    @Override
    public long getTimestamp() {
        switch (this.kind) {
            case 3:
                return Defaults.timestamp(this, false);
            case 4:
                return Defaults.timestamp(this, false);
            case 5:
                return Defaults.timestamp(this, false);
            case 6:
                return Defaults.timestamp(this, false);
            case 7:
                return Defaults.timestamp(this, false);
            case 8:
                return Defaults.timestamp(this, false);
            default:
                return Defaults.timestamp(this, false);
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void reset() {
    }

    /**
     * Copies length bytes of input, starting at start, into a new array; start and length come
     * before the array in the argument list. If start + length runs past the end, the copy is
     * padded with zeros. A negative start or one beyond input.length throws
     * ArrayIndexOutOfBoundsException, and a negative length throws IllegalArgumentException. For
     * example, start 2 and length 3 on a 4-byte input give input[2], input[3], 0.
     */
    @Override
    public byte[] sliceBytes(int start, int length, byte[] input) {
        return Arrays.copyOfRange(input, start, length + start);
    }
}
