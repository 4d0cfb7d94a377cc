/*
 * Static helpers in one class. They cover level-gated logging to android.util.Log, a rewrite of
 * WorkManager specs so that constraint checks run through ConstraintTrackingWorker, lazy
 * process-wide singletons for executors and a telemetry backend registry, ASCII case conversion,
 * lenient %s formatting, string interleaving, future wrapping, and a remote call that turns a
 * Bitmap into a descriptor handle. Singletons are created on first use under the lock of the class
 * that holds them. createBitmapDescriptor depends on bitmapDescriptorFactory being assigned first.
 */
package app.detection;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logging and other static helpers.
 */
public abstract class LogUtil {
    /**
     * Global threshold that isLoggable checks first: any level at or above it is logged regardless
     * of the per-tag system property. With the default DEBUG (3), every helper here passes, since
     * they use DEBUG through ERROR (3 to 6). Raising it to ERROR hands debug, info and warn
     * decisions to Log.isLoggable.
     */
    public static int minLogLevel = Log.DEBUG;

    public static void logDebug(String tag, String message) {
        if (isDebugLoggable(tag)) {
            // The tag is truncated again here because isDebugLoggable truncated only its own local
            // copy.
            Log.d(truncateTag(tag), message);
        }
    }

    public static boolean isDebugLoggable(String tag) {
        return isLoggable(Log.DEBUG, truncateTag(tag));
    }

    public static void logError(String tag, String message) {
        if (isLoggable(Log.ERROR, truncateTag(tag))) {
            Log.e(truncateTag(tag), message);
        }
    }

    public static void logError(String tag, String message, Throwable e) {
        if (isLoggable(Log.ERROR, truncateTag(tag))) {
            Log.e(truncateTag(tag), message, e);
        }
    }

    public static void logInfo(String tag, String message) {
        if (isLoggable(Log.INFO, truncateTag(tag))) {
            Log.i(truncateTag(tag), message);
        }
    }

    public static void logWarn(String tag, String message) {
        if (isLoggable(Log.WARN, truncateTag(tag))) {
            Log.w(truncateTag(tag), message);
        }
    }

    public static void logWarn(String tag, String message, Throwable e) {
        if (isLoggable(Log.WARN, truncateTag(tag))) {
            Log.w(truncateTag(tag), message, e);
        }
    }

    public static boolean isLoggable(int level, String tag) {
        // Short-circuits, so Log.isLoggable is consulted only when the level is below minLogLevel.
        // Pass an already truncated tag, since Log.isLoggable throws IllegalArgumentException for
        // tags longer than 23 characters on API 25 and earlier.
        return minLogLevel <= level || Log.isLoggable(tag, level);
    }

    public static String truncateTag(String tag) {
        // Shortens the tag to its first 23 characters only on API 25 (N_MR1) and below. On those
        // releases a 30-character tag becomes its 23-character prefix; on newer ones it stays
        // whole. A null tag throws only on the older releases, because the SDK test runs first.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    /**
     * Returns a copy of the spec that runs through {@link ConstraintTrackingWorker} when either
     * constraint flag is set; otherwise returns the spec unchanged.
     */
    public static final workmodel.TaskSpec wrapWorkSpec(workmodel.TaskSpec spec) {
        // A spec that already names ConstraintTrackingWorker is returned as it is, so wrapping
        // twice never nests the wrapper.
        if (kotlin.jvm.internal.Intrinsics.areEqual(spec.workerClassName, ConstraintTrackingWorker.class.getName())) {
            return spec;
        }
        work.WorkConstraints constraints = spec.constraints;
        // Only the battery-not-low and storage-not-low flags trigger the rewrite; any other
        // constraint leaves the spec untouched.
        if (!constraints.requiresBatteryNotLow) {
            if (!constraints.requiresStorageNotLow) {
                return spec;
            }
        }
        builders.MapBuilder data = new builders.MapBuilder(5);
        // The original input values are copied first. The original worker class name is then added
        // under the key ConstraintTrackingWorker reads to find the worker it delegates to.
        data.putAll(spec.input.values);
        ((Map) data.values).put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", spec.workerClassName);
        work.WorkData newData = new work.WorkData((Map) data.values);
        work.WorkData.toByteArray(newData);
        // From here the new spec copies every field of the old one except two: the worker class
        // name becomes ConstraintTrackingWorker and the input becomes newData.
        String name = ConstraintTrackingWorker.class.getName();
        int state = spec.state;
        String inputMergerClassName = spec.inputMergerClassName;
        long initialDelay = spec.initialDelay;
        long intervalDuration = spec.intervalDuration;
        long flexDuration = spec.flexDuration;
        work.WorkConstraints workConstraints = spec.constraints;
        int runAttemptCount = spec.runAttemptCount;
        int backoffPolicy = spec.backoffPolicy;
        long backoffDelayDuration = spec.backoffDelayDuration;
        long lastEnqueueTime = spec.lastEnqueueTime;
        long minimumRetentionDuration = spec.minimumRetentionDuration;
        long scheduleRequestedAt = spec.scheduleRequestedAt;
        boolean expedited = spec.expedited;
        int periodCount = spec.periodCount;
        int generation = spec.generation;
        String id = spec.id;
        // These checks throw NullPointerException, naming the field, if id, output or constraints
        // is null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        work.WorkData output = spec.output;
        kotlin.jvm.internal.Intrinsics.checkNotNull(output, "output");
        kotlin.jvm.internal.Intrinsics.checkNotNull(workConstraints, "constraints");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backoffPolicy, "backoffPolicy");
        int outOfQuotaPolicy = spec.outOfQuotaPolicy;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outOfQuotaPolicy, "outOfQuotaPolicy");
        return new workmodel.TaskSpec(id, state, name, inputMergerClassName, newData, output, initialDelay, intervalDuration, flexDuration, workConstraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, generation);
    }

    public static lists.EntryList createDefaultList() {
        // Each call builds a new EntryList around a one-element list holding a fresh DefaultEntry.
        return new lists.EntryList(Arrays.asList(new entries.DefaultEntry()));
    }

    /**
     * Created lazily by getOrCreateBackend, which does both the null check and the creation under
     * the LogUtil class lock.
     */
    public static support.LazyRegistry logSink;

    /**
     * Must be assigned before createBitmapDescriptor runs, and must be a DescriptorFactoryProxy
     * for its cast to succeed.
     */
    public static bitmaps.DescriptorFactory bitmapDescriptorFactory;

    public static synchronized TelemetryLogger getOrCreateBackend(BackendOptions options) {
        if (logSink == null) {
            logSink = new support.LazyRegistry(1);
        }
        // Whatever logSink.get returns for these options is cast to TelemetryLogger, so the
        // registry has to yield that type.
        return (TelemetryLogger) logSink.get(options);
    }

    public static synchronized TelemetryLogger getDefaultBackend(String backendName) {
        BackendOptionsBuilder builder = new BackendOptionsBuilder();
        builder.name = backendName;
        // Only the name varies between calls here. The nested getOrCreateBackend call takes the
        // same class lock this method already holds, which Java allows.
        builder.enabled = Boolean.TRUE;
        builder.mode = 1;
        return getOrCreateBackend(builder.build());
    }

    public static String interleave(String first, String second) {
        int lengthDifference = first.length() - second.length();
        // first must be as long as second or exactly one character longer. For ace and bd the loop
        // emits a, b, c, d, e, giving abcde. ab with abc gives a difference of -1 and throws. Two
        // empty strings give an empty result.
        if (lengthDifference >= 0 && lengthDifference <= 1) {
            StringBuilder sb = new StringBuilder(first.length() + second.length());
            for (int i = 0; i < first.length(); i++) {
                sb.append(first.charAt(i));
                if (second.length() > i) {
                    sb.append(second.charAt(i));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    // Flips 'A'..'Z' to lower case; returns the same instance when nothing changes.
    public static String toLowerCaseAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            // The first upper-case letter triggers a single array copy, and the inner loop resumes
            // at that index, since the earlier characters needed no change. XOR with 0x20 flips
            // bit 5, turning 'A' (0x41) into 'a' (0x61); non-ASCII letters stay as they are.
            if (c >= 'A' && c <= 'Z') {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char ch = chars[i];
                    if (ch >= 'A' && ch <= 'Z') {
                        chars[i] = (char) (ch ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    // Flips 'a'..'z' to upper case; returns the same instance when nothing changes.
    public static String toUpperCaseAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            // Mirror of toLowerCaseAscii: XOR 0x20 turns 'a' (0x61) into 'A' (0x41), and only the
            // tail from the first lower-case letter is rescanned.
            if (c >= 'a' && c <= 'z') {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char ch = chars[i];
                    if (ch >= 'a' && ch <= 'z') {
                        chars[i] = (char) (ch ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String format(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // Each argument is turned into a string first and written back into args, so an array
            // the caller passes directly is changed in place. A null becomes the text null.
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = arg;
        }
        StringBuilder sb = new StringBuilder(args.length * 16 + template.length());
        int templateStart = 0;
        int argIndex = 0;
        // Placeholders are consumed left to right, one per argument. format("a %s b %s", 1) yields
        // a 1 b %s, because the loop stops once the arguments run out and the rest of the template
        // is copied verbatim.
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            sb.append(template, templateStart, placeholderStart);
            sb.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        sb.append(template, templateStart, template.length());
        // For example, format("x", 1, 2) yields x [1, 2].
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                sb.append(", ");
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static executors.DirectExecutor getStoreInstance() {
        // Unlocked fast path. The second null check under the class lock makes callers that race
        // on first use share a single instance.
        if (executors.DirectExecutor.instance != null) {
            return executors.DirectExecutor.instance;
        }
        synchronized (executors.DirectExecutor.class) {
            if (executors.DirectExecutor.instance == null) {
                executors.DirectExecutor.instance = new executors.DirectExecutor(0);
            }
        }
        return executors.DirectExecutor.instance;
    }

    public static futures.CaptureFuture createNamedTask(futures.FutureSource futureCallToSubmit) {
        futures.FutureCompleter nameTarget = new futures.FutureCompleter();
        futures.CaptureFuture captureFuture = new futures.CaptureFuture(nameTarget);
        // The completer and the future point at each other, and the tag defaults to the source's
        // class until attach supplies a non-null name.
        nameTarget.future = captureFuture;
        nameTarget.tag = futureCallToSubmit.getClass();
        try {
            String name = futureCallToSubmit.attach(nameTarget);
            if (name != null) {
                nameTarget.tag = name;
            }
        } catch (Exception e) {
            captureFuture.delegate.setException(e);
        }
        return captureFuture;
    }

    public static app.config.DispatchHolder createBitmapDescriptor(final Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        try {
            bitmaps.DescriptorFactory factory = LogUtil.bitmapDescriptorFactory;
            // bitmapDescriptorFactory has to be assigned before this is called, or the check fails with this
            // message.
            executors.MainThreadExecutor.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
            binder.ParcelBinder proxy = (bitmaps.DescriptorFactoryProxy) factory;
            // The image goes into a request parcel sent as transaction 6. The reply's strong
            // binder is read and wrapped before the reply is recycled, since a recycled parcel
            // must not be read.
            Parcel data = proxy.obtainParcel();
            parcel.ParcelHelper.writeParcelable(data, image);
            Parcel reply = proxy.transactForReply(data, 6);
            wrapper.ObjectHandle bitmap = wrapper.HandleStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new app.config.DispatchHolder(bitmap);
        } catch (RemoteException e) {
            // A RemoteException is rethrown as an unchecked RemoteFailure, so callers need
            // no checked handler.
            throw new remote.RemoteFailure(e);
        }
    }

    public static executors.LooperExecutor getMainHandlerInstance() {
        // Lazily creates one executor that posts to a Handler on the main looper, with the same
        // locked double check as getStoreInstance.
        if (executors.MainThreadExecutor.mainInstance != null) {
            return executors.MainThreadExecutor.mainInstance;
        }
        synchronized (executors.MainThreadExecutor.class) {
            if (executors.MainThreadExecutor.mainInstance == null) {
                executors.MainThreadExecutor.mainInstance = new executors.LooperExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return executors.MainThreadExecutor.mainInstance;
    }

    public static executors.SharedExecutor getExecutorInstance() {
        // Same lazy, locked double check, storing the instance on SharedExecutor itself.
        if (executors.SharedExecutor.instance != null) {
            return executors.SharedExecutor.instance;
        }
        synchronized (executors.SharedExecutor.class) {
            if (executors.SharedExecutor.instance == null) {
                executors.SharedExecutor.instance = new executors.SharedExecutor();
            }
        }
        return executors.SharedExecutor.instance;
    }

    public static executors.SharedScheduler getSchedulerInstance() {
        // Same pattern for the shared scheduler instance.
        if (executors.SharedScheduler.instance != null) {
            return executors.SharedScheduler.instance;
        }
        synchronized (executors.SharedScheduler.class) {
            if (executors.SharedScheduler.instance == null) {
                executors.SharedScheduler.instance = new executors.SharedScheduler();
            }
        }
        return executors.SharedScheduler.instance;
    }
}
