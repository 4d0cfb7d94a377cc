/*
 * Bundles several independent helpers whose state lives in five Object-typed fields, each cast to
 * a different type depending on which constructor built the instance, so a method only works on an
 * instance made by its matching constructor. The SharedPreferences constructor, together with
 * create, loads a separator-delimited list of topics into a deque that peekTopic and removeTopic
 * read under its lock. The Predicate constructor gates runnables: runOrQueue runs them at once
 * while the predicate holds, and otherwise parks them until updateState sees it turn true and
 * drains them. The CameraHost constructor routes camera frames either to an ML Kit scanner or to a
 * single-thread executor; detectQrCode locates and decodes a QR symbol in a luminance plane, and
 * computeBounds turns result points into a rectangle. The remaining two constructors back
 * setStreamState and setPaused.
 */
package app.camera;

import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import app.barcode.common.BitMatrix;
import app.barcode.common.HybridBinarizer;
import app.barcode.decoder.DecoderMetaData;
import app.barcode.decoder.Version;
import app.barcode.detector.FinderPattern;
import app.barcode.detector.FinderPatternFinder;
import app.barcode.reader.QRCodeReader;
import app.blocking.Predicate;
import app.blocking.StateListener;
import app.builders.OptionsBuilder;
import app.callbacks.CompletionCallback;
import app.characteristics.CharacteristicsCompat;
import app.owner.CancellableFuture;
import app.config.Features;
import app.content.ContextHelper;
import app.control.OperationCanceledException;
import app.core.CameraExecutor;
import app.core.DetectCallable;
import app.decoding.DecoderResult;
import app.detect.QrDetector;
import app.detection.BarcodeClients;
import app.detection.LogUtil;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.geometry.PerspectiveTransform;
import app.imaging.YuvLuminanceSource;
import app.listeners.RunnableListener;
import app.mlkit.MlKitException;
import app.parse.BitMatrixParser;
import app.preview.FrameCallback;
import app.preview.OrientedCameraHost;
import app.qr.CallbackRunnable;
import app.qr.CameraHost;
import app.qr.CameraLayout;
import app.qr.FrameSuccessListener;
import app.qr.FrameTask;
import app.result.ScanResult;
import app.scanner.BarcodeScannerOptions;
import app.settings.Settings;
import app.tasks.Task;
import app.tasks.TaskExecutors;
import app.tasks.TaskImpl;
import kotlin.jvm.internal.Intrinsics;
import app.util.Utils;
import app.view.PreviewImplementation;
import app.view.StreamState;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public final class OperationQueue {
    /**
     * Holds shared preferences, a predicate, a single-thread decode executor, a camera info source
     * or a camera control, depending on the constructor; it is final, so each instance keeps one
     * role.
     */
    public final Object source;
    /**
     * Holds the preference key, a state listener, the camera layout view, the stream-state
     * LiveData or an exposure Response, depending on the constructor; the Predicate constructor
     * leaves it null, so runOrQueue and drainQueue skip their listener calls until it is assigned.
     */
    public Object listener;
    /**
     * Holds the item separator, the pending-runnable queue, the QR reader, the preview
     * implementation or a pending exposure Completer, depending on the constructor.
     */
    public Object tasks;
    /**
     * Holds an executor for follow-up work, the StateListener read by notifyListener, the current
     * StreamState or a camera executor, depending on the constructor.
     */
    public Object executor;
    /**
     * Holds the topic deque (which is also its own lock), the lock object for the runnable queue,
     * the ML Kit scanner, or a capture listener or cancellable future; in the camera role, null
     * means no scanner is available.
     */
    public Object queue;
    /**
     * In the predicate role it holds the last predicate result; in the camera role, true forces
     * frames onto the local decoder; in the exposure role setPaused toggles it; and removeTopic
     * skips its follow-up task while it is true.
     */
    public boolean paused;

    /**
     * Only records the preference key and the separator; nothing is read from preferences until
     * create loads the stored list.
     */
    public OperationQueue(SharedPreferences sharedPreferences, Executor executor) {
        this.queue = new ArrayDeque();
        this.paused = false;
        this.source = sharedPreferences;
        this.listener = "topic_operation_queue";
        this.tasks = ",";
        this.executor = executor;
    }

    /**
     * Throws its argument through an unchecked generic cast, so checked exceptions escape callers
     * that do not declare them; it never returns, and the caller's own throw statement is never
     * reached and only marks the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds an axis-aligned box around the first three result points, grown on every side by
     * twice the top-left pattern's module size, which is truncated to an int before doubling.
     * Returns null for fewer than three points, and a fourth alignment point is ignored. Example:
     * points spanning x 100..300 and y 50..260 with module size 4.7 give a margin of 8 and the box
     * 92,42 to 308,268.
     */
    public static RectF computeBounds(ScanResult result, int rotation, boolean readable, int width) {
        ResultPoint[] points = (ResultPoint[]) result.points;
        if (points.length < 3) return null;

        ResultPoint topLeft, topRight, bottomLeft;
        // For a sideways rotation the first and third points trade roles; this only decides whose
        // module size sets the margin, since the box uses the minimum and maximum of all three
        // points.
        if (Utils.isSideways(rotation)) {
            topLeft = points[2];
            topRight = points[1];
            bottomLeft = points[0];
        } else {
            topLeft = points[0];
            topRight = points[1];
            bottomLeft = points[2];
        }

        int quiet = 0;
        if (topLeft instanceof FinderPattern) {
            quiet = (int) ((FinderPattern) topLeft).estimatedModuleSize * 2;
        }

        int left = (int) Math.min(Math.min(topRight.getX(), bottomLeft.getX()), topLeft.getX());
        int right = (int) Math.max(Math.max(topRight.getX(), bottomLeft.getX()), topLeft.getX());
        int top = (int) Math.min(Math.min(topRight.getY(), bottomLeft.getY()), topLeft.getY());
        int bottom = (int) Math.max(Math.max(topRight.getY(), bottomLeft.getY()), topLeft.getY());

        // Mirrors the box horizontally within the given width: with width 640, left 100 and right
        // 300 become left 340 and right 540.
        if (readable) {
            int temp = width - right;
            right = width - left;
            left = temp;
        }

        return new RectF(left - quiet, top - quiet, right + quiet, bottom + quiet);
    }

    /**
     * Clears the deque and reloads it from the stored string under the same lock that peekTopic
     * and removeTopic use.
     */
    public static OperationQueue create(SharedPreferences sharedPreferences, Executor executor) {
        OperationQueue operationQueue = new OperationQueue(sharedPreferences, executor);
        synchronized (operationQueue.queue) {
            ((ArrayDeque) operationQueue.queue).clear();
            String stored = ((SharedPreferences) operationQueue.source).getString(
                    (String) operationQueue.listener, "");
            // A stored value with no separator at all, including a single item written without
            // one, loads nothing. Splitting with limit -1 keeps empty pieces, which the loop then
            // skips: "a,,b," yields a and then b.
            if (!TextUtils.isEmpty(stored) && stored.contains((String) operationQueue.tasks)) {
                String[] items = stored.split((String) operationQueue.tasks, -1);
                int n = items.length;
                if (n == 0) {
                    Log.e("FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (int i = 0; i < n; ++i) {
                    String item = items[i];
                    if (TextUtils.isEmpty(item)) continue;
                    ((ArrayDeque) operationQueue.queue).add(item);
                }
            }
            return operationQueue;
        }
    }

    /**
     * cancel(false) lets a running computation finish rather than interrupting it; clearing the
     * field makes a second call a no-op.
     */
    public final void cancelPending() {
        CancellableFuture pending = (CancellableFuture) this.queue;
        if (pending != null) {
            pending.cancel(false);
            this.queue = null;
        }
    }

    /**
     * Evaluates the predicate outside the lock, stores the result in paused and returns it. Only a
     * change from false to true triggers drainQueue, which runs after the lock is released so
     * queued runnables never execute while it is held. Example: last result false and predicate
     * now true drains the queue, while true followed by true returns without draining.
     */
    public final boolean updateState() {
        boolean ready = ((Predicate) this.source).evaluate();
        synchronized (this.queue) {
            boolean changed = this.paused != ready;
            this.paused = ready;
            if (!changed || !ready) return ready;
        }
        this.drainQueue();
        return ready;
    }

    /**
     * While the predicate holds, the runnable runs at once on the caller's thread; otherwise it is
     * offered to the unbounded queue and runs later from drainQueue.
     */
    public final void runOrQueue(Runnable runnable) {
        boolean queued = false;
        boolean ready = this.updateState();
        if (!ready) {
            synchronized (this.queue) {
                // Rechecks paused under the lock: if another thread saw the predicate turn true
                // after this call's updateState, the runnable is run directly instead of being
                // left in the queue after the transition that drains it.
                if (!this.paused && ((LinkedBlockingQueue) this.tasks).offer(runnable)) {
                    queued = true;
                }
            }
        }
        if (!queued) {
            // not queued: run it right away
            StateListener listener = (StateListener) this.listener;
            if (listener != null) {
                listener.onStateChanged(true);
            }
            // A RuntimeException is held until notifyListener(true) has run and is then rethrown,
            // so the state listener hears that the work ended even when it fails; other Throwables
            // skip that call.
            RuntimeException runtimeException = null;
            try {
                runnable.run();
            } catch (RuntimeException e) {
                runtimeException = e;
            }
            this.notifyListener(true);
            if (runtimeException != null) {
                throw runtimeException;
            }
        } else {
            // onStateChanged(false) reports that the runnable was deferred rather than run.
            StateListener listener = (StateListener) this.listener;
            if (listener != null) {
                listener.onStateChanged(false);
            }
        }
    }

    /**
     * Polls until the queue is empty, running each runnable on the current thread with the same
     * notifications as runOrQueue, plus notifyListener(false) after each success. A
     * RuntimeException stops the drain and is rethrown after notifyListener(true), leaving later
     * runnables queued for the next drain.
     */
    public final void drainQueue() {
        Runnable runnable;
        while ((runnable = (Runnable) ((LinkedBlockingQueue) this.tasks).poll()) != null) {
            RuntimeException runtimeException;
            StateListener listener = (StateListener) this.listener;
            if (listener != null) {
                listener.onStateChanged(true);
            }
            runtimeException = null;
            try {
                runnable.run();
            } catch (RuntimeException e) {
                runtimeException = e;
            }
            this.notifyListener(true);
            if (runtimeException != null) {
                throw runtimeException;
            }
            this.notifyListener(false);
        }
    }

    /**
     * Expects queue to hold the ML Kit scanner. The closed and size checks run under the scanner's
     * lock, so a detector closed concurrently yields a failed task with code 14 instead of a
     * detection, and an image below 32 pixels in either dimension, such as 640 by 24, fails with
     * code 3. Otherwise detection is scheduled after the model loads and can be cancelled through
     * the scanner's token.
     */
    public final void detectBarcodes(InputImage image, byte[] data, boolean readable, Runnable runnable) {
        BarcodeScannerImpl scanner = (BarcodeScannerImpl) queue;

        Task task;
        synchronized (scanner) {
            TaskImpl failed;
            if (scanner.closed.get()) {
                MlKitException exception = new MlKitException(
                        "This detector is already closed!", 14);
                failed = new TaskImpl();
                task = failed;
                failed.setException(exception);
            } else if (image.width < 32 || image.height < 32) {
                MlKitException exception = new MlKitException(
                        "InputImage width and height should be at least 32!", 3);
                failed = new TaskImpl();
                task = failed;
                failed.setException(exception);
            } else {
                task = scanner.task.callAfterLoad(scanner.options, new DetectCallable(scanner, image),
                        scanner.cancellationTokenSource.closed);
            }
        }

        // Three listeners share the task: completion on the stored executor, success on the main
        // thread with the frame bytes, and failure; the success and failure listeners both receive
        // the frame's follow-up runnable.
        task.addOnCompleteListener((Executor) this.executor, new CompletionCallback(this, readable, image, 11));

        FrameSuccessListener onSuccessListener = new FrameSuccessListener(this, data, image, runnable);

        TaskImpl taskImpl = (TaskImpl) task;
        taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);

        RunnableListener onFailureListener = new RunnableListener(5, runnable);
        taskImpl.addOnFailureListener(onFailureListener);
    }

    /**
     * Re-evaluates the predicate first, which drains on a false-to-true change. When the predicate
     * is still false and value is true, the queue is drained anyway, so parked runnables run even
     * though the predicate does not hold.
     */
    public final void drainIfIdle(boolean value) {
        boolean ready = this.updateState();
        if (!ready && value) {
            this.drainQueue();
        }
    }

    /**
     * Reads the executor field as the StateListener, separate from the listener field that gets
     * onStateChanged before each run.
     */
    public final void notifyListener(boolean value) {
        StateListener listener = (StateListener) this.executor;
        if (listener != null) {
            listener.onStateChanged(value);
        }
    }

    /**
     * Returns the head topic without removing it, or null when the deque is empty.
     */
    public final String peekTopic() {
        synchronized ((ArrayDeque) this.queue) {
            return (String) ((ArrayDeque) this.queue).peek();
        }
    }

    /**
     * Rotation comes from the host's orientation when the host is an OrientedCameraHost, and is 0
     * otherwise.
     */
    public final void processFrame(byte[] data, int width, int height, FrameCallback callback) {
        int defaultRotation = 0;
        CameraHost host = ((CameraLayout) this.listener).host;
        int rotation = host instanceof OrientedCameraHost ?
                ((OrientedCameraHost) host).orientation.getRotation() : defaultRotation;

        // The ML Kit path is used only when a scanner was created and paused is false; otherwise
        // the frame goes to the local decoder on the single-thread executor. The wrapped buffer
        // shares the caller's array rather than copying it, and whether the rotation is sideways
        // is passed on as the readable flag.
        boolean useScanner = this.queue != null && !this.paused;
        if (useScanner) {
            long timestamp = SystemClock.elapsedRealtime();
            Intrinsics.checkNotNull(data);
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            InputImage image = new InputImage(byteBuffer, width, height, rotation);
            InputImage.logImage(ImageFormat.NV21, 2, height, width, data.length, rotation, timestamp);
            boolean sideways = Utils.isSideways(rotation);
            this.detectBarcodes(image, data, sideways, new CallbackRunnable(callback, 0));
        } else {
            this.submitFrame(data, width, height, rotation, new CallbackRunnable(callback, 1));
        }
    }

    /**
     * The executor is single-threaded, so frames are decoded one at a time in submission order;
     * the returned Future is not kept, so a frame cannot be cancelled from here.
     */
    public final void submitFrame(byte[] data, int width, int height, int rotation, Runnable runnable) {
        ExecutorService executorService = (ExecutorService) this.source;
        executorService.submit(new FrameTask(this, data, width, height, rotation, runnable));
    }

    /**
     * Removes only the first matching topic, so with duplicates one copy stays. A successful
     * removal while paused is false schedules a follow-up task; the scheduling happens under the
     * deque lock, but the task itself runs later on the executor.
     */
    public final boolean removeTopic(String topic) {
        boolean removed;
        synchronized ((ArrayDeque) this.queue) {
            removed = ((ArrayDeque) this.queue).remove(topic);
            if (removed && !this.paused) {
                ((Executor) this.executor).execute(new androidx.activity.DispatchRunnable(23, this));
            }
        }
        return removed;
    }

    /**
     * Setting the same value again does nothing, and setting true only records it. Clearing it
     * resets the stored exposure index to 0, fails any pending completer with
     * OperationCanceledException and unregisters the capture listener from the session callback;
     * each field is nulled afterwards, so a later call cannot fail or remove the same object
     * twice.
     */
    public final void setPaused(boolean value) {
        if (value == this.paused) return;
        this.paused = value;
        if (value) return;
        Response response = (Response) this.listener;
        synchronized (response.lock) {
            response.exposureIndex = 0;
        }
        Completer completer = (Completer) this.tasks;
        if (completer != null) {
            completer.setException(new OperationCanceledException("Cancelled by another setExposureCompensationIndex()", 0));
            this.tasks = null;
        }
        CaptureResultListener resultListener = (CaptureResultListener) this.queue;
        if (resultListener != null) {
            ((Set) ((CameraControlImpl) this.source).sessionCallback.resultListeners).remove(resultListener);
            this.queue = null;
        }
    }

    /**
     * The compare-and-set runs under this instance's lock, so only a real change is logged and
     * posted; postValue hands the value to the main thread, so this may be called from any thread,
     * and posting happens outside the lock.
     */
    public final void setStreamState(StreamState streamState) {
        synchronized (this) {
            if (((StreamState) this.executor).equals(streamState)) return;
            this.executor = streamState;
        }
        LogUtil.logDebug("StreamStateObserver", "Update Preview stream state to " + streamState);
        ((androidx.lifecycle.MutableLiveData) this.listener).postValue(streamState);
    }

    /**
     * Finds a QR symbol in a luminance plane and decodes it, with checked ZXing exceptions
     * rethrown unchecked. It rotates the plane upright, binarizes it, scans rows for finder
     * patterns and picks the three forming the best right isosceles triangle. It then estimates
     * the grid size and version, locates the alignment pattern, samples the grid through a
     * perspective transform and decodes, retrying as a mirrored symbol.
     */
    public final ScanResult detectQrCode(int width, int height, int rotation, byte[] data) {
        try {
            boolean mirrored = rotation == 180;
            int dataWidth = width;
            int dataHeight = height;
            byte[] pixels = data;

            // Only the first width times height bytes, the luminance plane, are rotated; the copy
            // has data's full length, so any bytes after that plane stay zero. Example with
            // rotation 90, width 4 and height 2: pixel x 1, y 0 lands at index 1*2 + 1 = 3, which
            // is row 1 of a 2-wide image. A rotation of 0, or one that is not a multiple of 90,
            // leaves the data as is.
            if (rotation != 0 && rotation % 90 == 0) {
                byte output = 0;
                pixels = new byte[data.length];

                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (rotation == 90) {
                            output = data[y * width + x];
                            pixels[x * height + (height - y - 1)] = output;
                        } else if (rotation == 180) {
                            output = data[y * width + x];
                            pixels[(height - y - 1) * width + (width - x - 1)] = output;
                        } else if (rotation == 270) {
                            output = data[y * width + (width - x - 1)];
                            pixels[x * height + y] = output;
                        }
                    }
                }
            }

            // A sideways rotation swaps width and height to match the rotated plane.
            if (Utils.isSideways(rotation)) {
                dataWidth = height;
                dataHeight = width;
            }

            YuvLuminanceSource source = new YuvLuminanceSource(pixels, dataWidth, dataHeight, dataWidth, dataHeight, mirrored);
            QRCodeReader reader = (QRCodeReader) this.tasks;
            HybridBinarizer binarizer = new HybridBinarizer(source);
            QrDetector detector = new QrDetector(binarizer.getBlackMatrix());
            detector.resultPointCallback = null;
            BitMatrix image;
            FinderPatternFinder finder = new FinderPatternFinder(image = (BitMatrix) detector.image);

            // scan the rows for finder pattern candidates
            int maxRows = image.height;
            // Rows are sampled with a step of three per 388 rows of height, never below 3: 1080
            // rows give a step of 8, and 480 rows give 3. The scan starts at row step minus one.
            int skip = maxRows * 3 / 388;
            if (skip < 3) {
                skip = 3;
            }
            // stateCount holds the run lengths of the black, white, black, white, black sequence
            // along a row; even states count black pixels and odd states count white ones.
            int[] stateCount = new int[5];
            int row = skip - 1;
            boolean done = false;
            int currentState = 0;
            ArrayList possibleCenters;
            while (true) {
                possibleCenters = finder.possibleCenters;
                if (row >= maxRows || done) {
                    break;
                }
                Arrays.fill(stateCount, 0);
                int column = 0;
                int maxColumns;
                while (true) {
                    maxColumns = image.width;
                    if (column >= maxColumns) {
                        break;
                    }
                    // A black pixel after a white run starts the next black state.
                    if (image.get(column, row)) {
                        if ((currentState & 1) == 1) {
                            currentState++;
                        }
                        stateCount[currentState]++;
                    } else if ((currentState & 1) == 0) {
                        // A white pixel that ends the fifth run completes a candidate, which
                        // foundPatternCross tests for finder-pattern proportions before
                        // handlePossibleCenter cross-checks it.
                        if (currentState == 4) {
                            if (FinderPatternFinder.foundPatternCross(stateCount)) {
                                if (finder.handlePossibleCenter(row, column, stateCount)) {
                                    if (finder.hasSkipped) {
                                        done = finder.haveMultiplyConfirmedCenters();
                                    } else {
                                        int rowSkip;
                                        findRowSkip: {
                                            // Once two distinct centers have each been confirmed
                                            // at least twice, half the difference between their
                                            // horizontal and vertical separations estimates how
                                            // many rows can be skipped before the third pattern;
                                            // hasSkipped ensures this jump happens only once.
                                            if (possibleCenters.size() > 1) {
                                                ResultPoint firstConfirmed = null;
                                                for (FinderPattern center : (ArrayList<FinderPattern>) possibleCenters) {
                                                    if (center.count >= 2) {
                                                        if (firstConfirmed != null) {
                                                            finder.hasSkipped = true;
                                                            rowSkip = (int) (Math.abs(firstConfirmed.getX() - center.getX()) - Math.abs(firstConfirmed.getY() - center.getY()))
                                                                    / 2;
                                                            break findRowSkip;
                                                        }
                                                        firstConfirmed = center;
                                                    }
                                                }
                                            }
                                            rowSkip = 0;
                                        }
                                        int centerCount = stateCount[2];
                                        // A jump larger than the center run moves row forward by
                                        // rowSkip minus that run minus 2 and ends the current row.
                                        // Example: centers 200 apart horizontally and 20
                                        // vertically give rowSkip 90, and with a center run of 12
                                        // the scan advances 76 rows plus the normal step.
                                        if (rowSkip > centerCount) {
                                            column = maxColumns - 1;
                                            row = rowSkip - centerCount - 2 + row;
                                        }
                                    }
                                    // After a confirmed center the runs restart, and later rows
                                    // step by 2.
                                    Arrays.fill(stateCount, 0);
                                    skip = 2;
                                    currentState = 0;
                                } else {
                                    // A failed candidate keeps its last black, white and black
                                    // runs as the first three of the next candidate, so a pattern
                                    // starting inside the rejected one can still be found.
                                    stateCount[0] = stateCount[2];
                                    stateCount[1] = stateCount[3];
                                    stateCount[2] = stateCount[4];
                                    stateCount[3] = 1;
                                    stateCount[4] = 0;
                                    currentState = 3;
                                }
                            } else {
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                                currentState = 3;
                            }
                        } else {
                            // A white pixel after the first or second black run starts the next
                            // white state.
                            currentState++;
                            stateCount[currentState]++;
                        }
                    } else {
                        stateCount[currentState]++;
                    }
                    column++;
                }
                // A pattern that touches the right edge is checked with the row width as its end
                // column; if it is confirmed, the next step equals its first black run.
                if (FinderPatternFinder.foundPatternCross(stateCount) && finder.handlePossibleCenter(row, maxColumns, stateCount)) {
                    skip = stateCount[0];
                    if (finder.hasSkipped) {
                        done = finder.haveMultiplyConfirmedCenters();
                    }
                }
                row += skip;
                currentState = 0;
            }
            // At least three candidates are needed to form a triangle.
            if (possibleCenters.size() < 3) {
                throw NotFoundException.getNotFoundInstance();
            }

            // choose the three candidates that best form a right isosceles triangle
            possibleCenters.sort(FinderPatternFinder.MODULE_SIZE_COMPARATOR);
            FinderPattern[] bestPatterns = new FinderPattern[3];
            int first = 0;
            double minTotalError = Double.MAX_VALUE;
            // Candidates are sorted with the module-size comparator, and every triple with indexes
            // first < second < third is then tried. A triple is skipped when its third pattern's
            // module size exceeds 1.4 times the first's, for example 7.5 against 5.0, since 7.5 >
            // 7.0.
            while (first < possibleCenters.size() - 2) {
                FinderPattern patternA = (FinderPattern) possibleCenters.get(first);
                float minModuleSize = patternA.estimatedModuleSize;
                first++;
                int second = first;
                while (second < possibleCenters.size() - 1) {
                    FinderPattern patternB = (FinderPattern) possibleCenters.get(second);
                    double distanceAB = FinderPatternFinder.squaredDistance(patternA, patternB);
                    second++;
                    for (int third = second; third < possibleCenters.size(); third++) {
                        FinderPattern patternC = (FinderPattern) possibleCenters.get(third);
                        if (!(patternC.estimatedModuleSize > 1.4F * minModuleSize)) {
                            double middle = FinderPatternFinder.squaredDistance(patternB, patternC);
                            double largest = FinderPatternFinder.squaredDistance(patternA, patternC);
                            double smallest;
                            // order the three squared distances so that smallest <= middle <= largest
                            if (!(distanceAB < middle)) {
                                if (middle < largest) {
                                    if (distanceAB < largest) {
                                        smallest = middle;
                                        middle = distanceAB;
                                    } else {
                                        smallest = middle;
                                        middle = largest;
                                        largest = distanceAB;
                                    }
                                } else {
                                    double swap = middle;
                                    middle = largest;
                                    largest = swap;
                                    smallest = middle;
                                    middle = largest;
                                    largest = distanceAB;
                                }
                            } else if (!(middle > largest)) {
                                smallest = distanceAB;
                            } else if (distanceAB < largest) {
                                smallest = distanceAB;
                                double swap = middle;
                                middle = largest;
                                largest = swap;
                            } else {
                                double swap = middle;
                                middle = largest;
                                largest = swap;
                                smallest = middle;
                                middle = distanceAB;
                            }
                            // For a right isosceles triangle the largest squared side equals twice
                            // each of the other two, so the error is zero; squared sides of 100,
                            // 120 and 200 give |200 - 240| + |200 - 200| = 40.
                            double abs = Math.abs(largest - middle * 2.0);
                            double totalError = Math.abs(largest - smallest * 2.0) + abs;
                            if (totalError < minTotalError) {
                                bestPatterns[0] = patternA;
                                bestPatterns[1] = patternB;
                                bestPatterns[2] = patternC;
                                minTotalError = totalError;
                            }
                        }
                    }
                }
            }
            // Still at the maximum means every triple was rejected by the size test.
            if (minTotalError == Double.MAX_VALUE) {
                throw NotFoundException.getNotFoundInstance();
            }

            // the corner opposite the longest side is the top-left pattern
            float zeroOneDistance = ResultPoint.distance(bestPatterns[0], bestPatterns[1]);
            float oneTwoDistance = ResultPoint.distance(bestPatterns[1], bestPatterns[2]);
            float zeroTwoDistance = ResultPoint.distance(bestPatterns[0], bestPatterns[2]);
            FinderPattern topRight;
            FinderPattern topLeft;
            FinderPattern bottomLeft;
            if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
                topLeft = bestPatterns[0];
                bottomLeft = bestPatterns[1];
                topRight = bestPatterns[2];
            } else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
                topLeft = bestPatterns[1];
                bottomLeft = bestPatterns[0];
                topRight = bestPatterns[2];
            } else {
                topLeft = bestPatterns[2];
                bottomLeft = bestPatterns[0];
                topRight = bestPatterns[1];
            }
            float topLeftX = topLeft.getX();
            float deltaX = topRight.getX() - topLeftX;
            float candidateY = bottomLeft.getY();
            float topLeftY = topLeft.getY();
            float deltaY = topRight.getY() - topLeftY;
            // The sign of the cross product of the two edges leaving the top-left center gives the
            // handedness; a negative value swaps top-right and bottom-left, so the three centers
            // keep one winding order in image coordinates.
            if ((candidateY - topLeftY) * deltaX - (bottomLeft.getX() - topLeftX) * deltaY < 0.0F) {
                FinderPattern swapped = topRight;
                topRight = bottomLeft;
                bottomLeft = swapped;
            }
            bestPatterns[0] = bottomLeft;
            bestPatterns[1] = topLeft;
            bestPatterns[2] = topRight;

            // Averages the module-size estimates along the top edge and the left edge; below one
            // pixel per module the grid cannot be sampled.
            float moduleSizeTopRight = detector.calculateModuleSizeOneWay(topLeft, topRight);
            float moduleSize = (detector.calculateModuleSizeOneWay(topLeft, bottomLeft) + moduleSizeTopRight) / 2.0F;
            if (moduleSize < 1.0F) {
                throw NotFoundException.getNotFoundInstance();
            }
            float topRightModules = ResultPoint.distance(topLeft, topRight) / moduleSize;
            int topRightDimension = (int) (topRightModules + (topRightModules < 0.0F ? -0.5F : 0.5F));
            float bottomLeftModules = ResultPoint.distance(topLeft, bottomLeft) / moduleSize;
            // The grid dimension is the average of the two edge lengths in modules, each rounded
            // half away from zero, plus 7 for the 3.5 modules beyond each finder center. QR sizes
            // are 1 mod 4, so a remainder of 0 adds one, a remainder of 2 subtracts one, and a
            // remainder of 3 is rejected. Example: edges of 210 and 214 pixels at 10 pixels per
            // module give 21 and 21, so 28, adjusted to 29, which is version 3.
            int dimension = ((int) (bottomLeftModules + (!(bottomLeftModules < 0.0F) ? 0.5F : -0.5F)) + topRightDimension) / 2 + 7;
            int remainder = dimension & 3;
            if (remainder != 0) {
                if (remainder != 2) {
                    if (remainder == 3) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                } else {
                    dimension--;
                }
            } else {
                dimension++;
            }
            int[] versionDecodeInfo = Version.VERSION_DECODE_INFO;
            if (dimension % 4 != 1) {
                throw FormatException.getFormatInstance();
            }
            Version version;
            // A dimension that maps to no version number raises FormatException.
            try {
                version = Version.getVersionForNumber((dimension - 17) / 4);
            } catch (IllegalArgumentException e) {
                throw FormatException.getFormatInstance();
            }
            // The distance in modules between finder centers for this version: 29 - 7 = 22 for
            // version 3.
            int modulesBetweenCenters = version.versionNumber * 4 + 17 - 7;
            int alignmentCount = version.alignmentPatternCenters.length;
            float topRightY = topRight.getY();
            float bottomLeftY = bottomLeft.getY();
            float topRightX = topRight.getX();
            float bottomLeftX = bottomLeft.getX();
            float originX = topLeft.getX();

            // look for the alignment pattern in growing regions
            ResultPoint alignment;
            // Versions without alignment centers skip the search. The estimate combines the
            // bottom-right corner implied by the three finder centers with the top-left center
            // using correction, 1 - 3/22 ≈ 0.864 for version 3. The search window grows through
            // allowances 4, 8 and 16, and if all three fail the alignment is left null rather than
            // failing the decode.
            findAlignment: {
                if (alignmentCount > 0) {
                    float correction = 1.0F - 3.0F / modulesBetweenCenters;
                    int estimatedX = (int) MathUtil.blend(topRightX - originX + bottomLeftX, originX, correction, originX);
                    int estimatedY = (int) MathUtil.blend(topRightY - topLeftY + bottomLeftY, topLeftY, correction, topLeftY);
                    int allowance = 4;
                    while (allowance <= 16) {
                        float allowanceFactor = allowance;
                        try {
                            alignment = detector.findAlignmentInRegion(moduleSize, allowanceFactor, estimatedX, estimatedY);
                            break findAlignment;
                        } catch (NotFoundException e) {
                            allowance <<= 1;
                        }
                    }
                }
                alignment = null;
            }

            // Finder centers sit 3.5 modules in from the edges, so dimension - 3.5 is the grid
            // coordinate of the far centers, and the alignment center is 3 modules further in.
            // Without an alignment point, the bottom-right point is the fourth corner of the
            // parallelogram through the three finder centers.
            float dimMinusThree = dimension - 3.5F;
            float sourceBottomRight;
            float bottomRightX;
            float bottomRightY;
            if (alignment != null) {
                bottomRightX = alignment.getX();
                bottomRightY = alignment.getY();
                sourceBottomRight = dimMinusThree - 3.0F;
            } else {
                bottomRightX = topRightX - originX + bottomLeftX;
                bottomRightY = topRightY - topLeftY + bottomLeftY;
                sourceBottomRight = dimMinusThree;
            }
            float destTopLeftX = topLeft.getX();
            float destTopLeftY = topLeft.getY();
            float destTopRightX = topRight.getX();
            float destTopRightY = topRight.getY();
            float destBottomLeftX = bottomLeft.getX();
            float destBottomLeftY = bottomLeft.getY();

            // grid-to-image transform: target square-to-quad times the adjoint of the source square-to-quad
            PerspectiveTransform sourceTransform = PerspectiveTransform.squareToQuadrilateral(
                    3.5F, 3.5F, dimMinusThree, 3.5F, sourceBottomRight, sourceBottomRight, 3.5F, dimMinusThree);
            // The adjoint of the source matrix serves as its inverse, since a projective transform
            // is unaffected by scale; multiplying it into the target transform maps grid
            // coordinates straight to image pixels.
            float s22 = sourceTransform.a22;
            float s33 = sourceTransform.a33;
            float s23 = sourceTransform.a23;
            float s32 = sourceTransform.a32;
            float adj11 = s22 * s33 - s23 * s32;
            float s31 = sourceTransform.a31;
            float s21 = sourceTransform.a21;
            float adj12 = s23 * s31 - s21 * s33;
            float adj13 = s21 * s32 - s22 * s31;
            float s13 = sourceTransform.a13;
            float s12 = sourceTransform.a12;
            float adj21 = s13 * s32 - s12 * s33;
            float s11 = sourceTransform.a11;
            float adj22 = s33 * s11 - s13 * s31;
            float adj23 = s31 * s12 - s32 * s11;
            float adj31 = s12 * s23 - s13 * s22;
            float adj32 = s13 * s21 - s23 * s11;
            float adj33 = s11 * s22 - s12 * s21;
            PerspectiveTransform targetTransform = PerspectiveTransform.squareToQuadrilateral(
                    destTopLeftX, destTopLeftY, destTopRightX, destTopRightY, bottomRightX, bottomRightY, destBottomLeftX, destBottomLeftY);
            float t11 = targetTransform.a11;
            float t21 = targetTransform.a21;
            float t31 = targetTransform.a31;
            float m11 = t31 * adj31 + (t21 * adj21 + t11 * adj11);
            float m12 = t31 * adj32 + (t21 * adj22 + t11 * adj12);
            float m13 = t31 * adj33 + (t21 * adj23 + t11 * adj13);
            float t12 = targetTransform.a12;
            float t22 = targetTransform.a22;
            float t32 = targetTransform.a32;
            float m21 = t32 * adj31 + (t22 * adj21 + t12 * adj11);
            float m22 = t32 * adj32 + (t22 * adj22 + t12 * adj12);
            float m23 = t32 * adj33 + (t22 * adj23 + t12 * adj13);
            float t13 = targetTransform.a13;
            float t23 = targetTransform.a23;
            float t33 = targetTransform.a33;
            float m31 = adj31 * t33 + (adj21 * t23 + adj11 * t13);
            float m32 = adj32 * t33 + (adj22 * t23 + adj12 * t13);
            float m33 = t33 * adj33 + (t23 * adj23 + t13 * adj13);

            // sample the module grid from the image
            BitMatrix sourceImage = (BitMatrix) detector.image;
            if (dimension <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            BitMatrix bits = new BitMatrix(dimension, dimension);
            int pointCount = dimension * 2;
            float[] gridPoints = new float[pointCount];
            // Each row of module centers at x + 0.5, y + 0.5 is mapped through the transform with
            // a homogeneous divide, then checked before sampling.
            for (int y = 0; y < dimension; y++) {
                float rowCenter = y + 0.5F;
                for (int x = 0; x < pointCount; x += 2) {
                    gridPoints[x] = x / 2 + 0.5F;
                    gridPoints[x + 1] = rowCenter;
                }
                int max = pointCount - 1;
                for (int k = 0; k < max; k += 2) {
                    float px = gridPoints[k];
                    int next = k + 1;
                    float py = gridPoints[next];
                    float denominator = m32 * py + m31 * px + m33;
                    gridPoints[k] = (m12 * py + m11 * px + m13) / denominator;
                    gridPoints[next] = (py * m22 + px * m21 + m23) / denominator;
                }
                // nudge points that fall just outside the image back onto its edge
                int imageWidth = sourceImage.width;
                // Walking in from the start, a point more than one pixel outside the image fails
                // the detection, while a point exactly one pixel off, at -1 or at the width or
                // height, is moved onto the edge; the walk stops at the first point that needs no
                // nudge. The backward loop does the same from the end, and any point still outside
                // makes the sample below throw, which becomes NotFoundException.
                int offset = 0;
                boolean nudged = true;
                int imageHeight;
                while (true) {
                    imageHeight = sourceImage.height;
                    if (offset >= max || !nudged) {
                        break;
                    }
                    int px = (int) gridPoints[offset];
                    int next = offset + 1;
                    int py = (int) gridPoints[next];
                    if (px < -1 || px > imageWidth || py < -1 || py > imageHeight) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    if (px == -1) {
                        gridPoints[offset] = 0.0F;
                        nudged = true;
                    } else if (px != imageWidth) {
                        nudged = false;
                    } else {
                        gridPoints[offset] = imageWidth - 1;
                        nudged = true;
                    }
                    if (py == -1) {
                        gridPoints[next] = 0.0F;
                        nudged = true;
                    } else if (py == imageHeight) {
                        imageHeight--;
                        gridPoints[next] = imageHeight;
                        nudged = true;
                    }
                    offset += 2;
                }
                boolean nudgedBack = true;
                for (int k = pointCount - 2; k >= 0 && nudgedBack; k -= 2) {
                    int px = (int) gridPoints[k];
                    int next = k + 1;
                    int py = (int) gridPoints[next];
                    if (px < -1 || px > imageWidth || py < -1 || py > imageHeight) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    if (px == -1) {
                        gridPoints[k] = 0.0F;
                        nudgedBack = true;
                    } else if (px != imageWidth) {
                        nudgedBack = false;
                    } else {
                        gridPoints[k] = imageWidth - 1;
                        nudgedBack = true;
                    }
                    if (py == -1) {
                        gridPoints[next] = 0.0F;
                    } else {
                        if (py != imageHeight) {
                            continue;
                        }
                        gridPoints[next] = imageHeight - 1;
                    }
                    nudgedBack = true;
                }
                // A black image pixel sets module x/2 of row y.
                for (int x = 0; x < pointCount; x += 2) {
                    try {
                        if (sourceImage.get((int) gridPoints[x], (int) gridPoints[x + 1])) {
                            bits.set(x / 2, y);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                }
            }
            // Result points are ordered bottom-left, top-left, top-right, with the alignment
            // center fourth when it was found.
            ResultPoint[] resultPoints = alignment == null
                    ? new ResultPoint[]{bottomLeft, topLeft, topRight}
                    : new ResultPoint[]{bottomLeft, topLeft, topRight, alignment};
            androidx.appcompat.widget.ReferenceHolder decoder = reader.decoder;
            BitMatrixParser parser = new BitMatrixParser(bits);
            FormatException formatException = null;
            ChecksumException checksumException = null;
            DecoderResult decoderResult;
            // The first attempt's exception is kept so that, if the mirrored retry also fails, the
            // caller sees that original FormatException, or its ChecksumException when no format
            // error occurred.
            decode: {
                try {
                    decoderResult = decoder.decode(parser);
                    break decode;
                } catch (FormatException e) {
                    formatException = e;
                } catch (ChecksumException e) {
                    checksumException = e;
                }
                // retry with the mirrored matrix
                try {
                    // The retry clears the parsed version and format, reads them again in mirrored
                    // mode, mirrors the matrix and decodes again; a success is marked with
                    // DecoderMetaData.
                    parser.remask();
                    parser.parsedVersion = null;
                    parser.parsedFormatInfo = null;
                    parser.mirror = true;
                    parser.readVersion();
                    parser.readFormatInformation();
                    parser.mirror();
                    decoderResult = decoder.decode(parser);
                    decoderResult.other = new DecoderMetaData();
                } catch (FormatException | ChecksumException e) {
                    if (formatException != null) {
                        throw formatException;
                    }
                    throw checksumException;
                }
            }
            Object other = decoderResult.other;
            // A mirrored decode swaps the first and third result points, exchanging bottom-left
            // and top-right.
            if (other instanceof DecoderMetaData) {
                if (resultPoints.length >= 3) {
                    ResultPoint swapped = resultPoints[0];
                    resultPoints[0] = resultPoints[2];
                    resultPoints[2] = swapped;
                }
            }
            ScanResult result = new ScanResult((String) decoderResult.text, (byte[]) decoderResult.rawBytes, resultPoints);
            List byteSegments = decoderResult.byteSegments;
            if (byteSegments != null) {
                result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
            }
            String ecLevel = (String) decoderResult.ecLevel;
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            int sequence = decoderResult.structuredAppendSequenceNumber;
            int parity = decoderResult.structuredAppendParity;
            // Structured-append fields are copied only when both sequence and parity are
            // non-negative.
            if (parity >= 0 && sequence >= 0) {
                result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, sequence);
                result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, parity);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The pending queue is unbounded, so offer in runOrQueue does not reject, and a separate
     * Object serves as the lock. Calling updateState last records the predicate's first result in
     * paused; if that result is already true, the drain it triggers finds an empty queue.
     */
    public OperationQueue(Predicate source) {
        this.tasks = new LinkedBlockingQueue<>();
        this.queue = new Object();
        this.source = source;
        updateState();
    }

    /**
     * Frames are decoded on one background thread with a QRCodeReader, while the stored executor
     * is the host's main executor. The ML Kit scanner is created only when barcode scanning is
     * supported and settings flag 128 is clear; if creation throws, the error is logged and queue
     * stays null, so processFrame falls back to the local decoder.
     */
    public OperationQueue(CameraHost host) {
        this.source = Executors.newSingleThreadExecutor();
        this.tasks = new QRCodeReader();
        this.listener = host.view;
        this.executor = ContextHelper.getMainExecutor(host.context);
        if (Utils.isSupported(Features.barcodeScanning) && !Settings.instance().checkFlag(128)) {
            try {
                OptionsBuilder builder = new OptionsBuilder(12);
                builder.formats = 256;
                this.queue = BarcodeClients.getClient(new BarcodeScannerOptions(256, (Executor) builder.executor));
            } catch (Exception e) {
                org.thunderdog.challegram.Log.e(1024, e);
            }
        }
    }

    /**
     * The initial stream state is read from the LiveData under this instance's lock, the same lock
     * that setStreamState uses for its compare.
     */
    public OperationQueue(CameraInfoSource info, androidx.lifecycle.MutableLiveData liveData, PreviewImplementation implementation) {
        this.paused = false;
        this.source = info;
        this.listener = liveData;
        this.tasks = implementation;
        synchronized (this) {
            this.executor = (StreamState) liveData.getValue();
        }
    }

    /**
     * Exposure state lives in a Response built from the camera characteristics; tasks and queue
     * start null and are only cleared here, by setPaused.
     */
    public OperationQueue(CameraControlImpl control, CharacteristicsCompat characteristics, CameraExecutor cameraExecutor) {
        this.paused = false;
        this.source = control;
        this.listener = new Response(characteristics);
        this.executor = cameraExecutor;
    }

}
