/*
 * Runs one of many small deferred UI, media and file actions, picked by an integer type code fixed
 * at construction. The payload is the object that action works on, and each case casts it to the
 * class it expects, so a code paired with the wrong payload fails with ClassCastException. Each
 * case reads or updates only its payload and shared singletons, then returns; the runnable keeps
 * no state between runs, so one instance may be posted more than once. Codes 0 to 28 have their
 * own cases, and any other code falls to the default, which expects an OverlayView.
 */
package app.media2;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Surface;

import app.callback.KeyboardStateChange;
import app.callback.SectionedAdapter;
import app.callback.AppContext;
import app.callback.InputController;
import app.callback.InviteController;
import app.callback.MessageFile;
import app.callback.UserUtils;
import app.callback.ChatController;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.jasonkhew96.pigeongramx.R;

import app.theme.MessageView;

import gallery.TextUtil;

import files.FileUtils;

import lang.ChatSettings;

import app.emoji.PhoneUtils;
import app.emoji.ErrorUtils;

import ui.ViewHandle;

import overlay.SearchOverlay;
import overlay.SearchController;
import overlay.OverlayView;

import dynamite.loader.DynamiteLoaderUtils;

import codec.CodecCallback;
import player.SurfaceListener;
import download.DownloadTask;
import settings.AppSettings;
import connection.ConnectionManager;
import base.DelayedAction;

import chat.ChatPanel;
import chat.EditInviteLinkController;
import chat.EditLiveLocationController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tasks.TitleView;
import app.tasks.BubbleLayoutHelper;
import app.tasks.PanelState;
import app.tasks.CutoutController;
import app.tasks.ConnectionTask;

import org.drinkmore.Tracer;
import org.thunderdog.challegram.Log;
import org.thunderdog.challegram.MainActivity;

import app.messages.MessageListHolder;
import app.messages.CaptureController;
import app.messages.MessageListController;
import app.messages.ListTask;
import app.messages.CaptureRequest2;
import app.messages.RemoteViewBinder;
import app.messages.RemoteView;

import app.core.FileView;
import app.core.ChatOpener;
import app.core.UiTask;
import app.core.GlobalState;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run(); unmatched values reach the default branch.
     */
    public final int type;
    /**
     * Object the chosen case acts on; its required class depends on type.
     */
    public final Object payload;

    /**
     * Nothing is checked here; a mismatched pair only fails when run() casts the payload.
     */
    public TaskRunnable(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Dispatches on type; every case returns on its own, so no case falls through into the next.
     */
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                MediaCoordinator coordinator = (MediaCoordinator) payload;
                // Completes the coordinator with a null result.
                coordinator.complete(null);
                return;
            }
            case 1: {
                CodecCallback callback = (CodecCallback) payload;
                // Counts down pending work; a negative count is an error.
                synchronized (callback.lock) {
                    if (!callback.released) {
                        long count = callback.pendingCount -= 1L;
                        if (count <= 0L) {
                            if (count < 0L) {
                                callback.fail(new IllegalStateException());
                            } else {
                                callback.finish();
                            }
                        }
                    }
                    return;
                }
            }
            case 2: {
                // Tears down the view's video surface and texture.
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) payload;
                Surface videoSurface = sphericalGLSurfaceView.surface;
                // Players are detached from the surface before it is released, so none keeps it as
                // output. Listeners are only touched when a surface exists.
                if (videoSurface != null) {
                    // Iterating a CopyOnWriteArrayList uses a snapshot, so listeners added or
                    // removed meanwhile do not break the loop.
                    for (SurfaceListener listener : (CopyOnWriteArrayList<SurfaceListener>) sphericalGLSurfaceView.videoSurfaceListeners) {
                        listener.player.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (videoSurface != null) {
                    videoSurface.release();
                }
                // Clearing both fields makes a second run skip every release call.
                sphericalGLSurfaceView.surfaceTexture = null;
                sphericalGLSurfaceView.surface = null;
                return;
            }
            case 3: {
                DownloadTask download = (DownloadTask) payload;
                // Calls update with false; the flag's meaning lies in DownloadTask.
                download.update(false);
                return;
            }
            case 4: {
                Animator animator = (Animator) payload;
                animator.start();
                return;
            }
            case 5:
                // Payload must be a Throwable, handed to Tracer.c.
                Tracer.c((Throwable) payload);
                throw null;
            case 6: {
                // Detects test labs and emulators once and turns on emulator mode.
                Context activity = (MainActivity) payload;
                int state = MainActivity.stateFlags;
                // Stays false if reading the setting throws, so a failed lookup never by itself
                // marks the device as an emulator.
                boolean isTestLab = false;
                try {
                    // A system setting equal to "true" marks a test lab, which counts as an
                    // emulator without the build checks.
                    isTestLab = "true".equals(Settings.System.getString(activity.getContentResolver(), "firebase.test.lab"));
                } catch (Throwable t) {
                }
                int isEmulator;
                if (!isTestLab) {
                    String product = Build.PRODUCT;
                    // Counts build fields that match known emulator patterns: product,
                    // manufacturer, brand, device, model, hardware and fingerprint, at most seven.
                    int matches;
                    if (!product.contains("sdk") && !product.contains("Andy") && !product.contains("ttVM_Hdragon")
                            && !product.contains("google_sdk") && !product.contains("Droid4X") && !product.contains("nox")
                            && !product.contains("sdk_x86") && !product.contains("sdk_google") && !product.contains("vbox86p")) {
                        matches = 0;
                    } else {
                        matches = 1;
                    }
                    String manufacturer = Build.MANUFACTURER;
                    if (manufacturer.equals("unknown") || manufacturer.equals("Genymotion") || manufacturer.contains("Andy")
                            || manufacturer.contains("MIT") || manufacturer.contains("nox")
                            || manufacturer.contains("TiantianVM")) {
                        matches++;
                    }
                    String brand = Build.BRAND;
                    if (brand.equals("generic") || brand.equals("generic_x86") || brand.equals("TTVM") || brand.contains("Andy")) {
                        matches++;
                    }
                    String device = Build.DEVICE;
                    if (device.contains("generic") || device.contains("generic_x86") || device.contains("Andy")
                            || device.contains("ttVM_Hdragon") || device.contains("Droid4X") || device.contains("nox")
                            || device.contains("generic_x86_64") || device.contains("vbox86p")) {
                        matches++;
                    }
                    String model = Build.MODEL;
                    if (model.equals("sdk") || model.equals("google_sdk") || model.contains("Droid4X")
                            || model.contains("TiantianVM") || model.contains("Andy")
                            || model.equals("Android SDK built for x86_64") || model.equals("Android SDK built for x86")) {
                        matches++;
                    }
                    String hardware = Build.HARDWARE;
                    if (hardware.equals("goldfish") || hardware.equals("vbox86") || hardware.contains("nox")
                            || hardware.contains("ttVM_x86")) {
                        matches++;
                    }
                    String fingerprint = Build.FINGERPRINT;
                    // The fingerprint match is added inside the comparison. Four or more matches
                    // mark an emulator. Example: product, model and hardware matching give 3,
                    // which is not enough, so the shared-folder check decides.
                    if ((fingerprint.contains("generic/sdk/generic") || fingerprint.contains("generic_x86/sdk_x86/generic_x86")
                            || fingerprint.contains("Andy") || fingerprint.contains("ttVM_Hdragon")
                            || fingerprint.contains("generic_x86_64") || fingerprint.contains("generic/google_sdk/generic")
                            || fingerprint.contains("vbox86p")
                            || fingerprint.contains("generic/vbox86p/vbox86p") ? matches + 1 : matches) <= 3) {
                        try {
                            // Fallback for three or fewer matches: a specific shared-folder path
                            // on external storage marks an emulator.
                            if (new File(Environment.getExternalStorageDirectory().toString() + File.separatorChar
                                    + "windows" + File.separatorChar + "BstSharedFolder").exists()) {
                                isEmulator = 1;
                            } else {
                                isEmulator = 0;
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                            isEmulator = 0;
                        }
                    } else {
                        isEmulator = 1;
                    }
                } else {
                    isEmulator = 1;
                }
                if (isEmulator != 0) {
                    AppSettings settings = AppSettings.instance();
                    // The persisted flag makes this one-time: once "is_emulator" is stored true,
                    // later runs change nothing.
                    if (!settings.prefs.getBoolean("is_emulator", false)) {
                        settings.putBoolean("is_emulator", true);
                        GlobalState globalState = GlobalState.instance();
                        // The in-memory flag guards the opener loop separately, so views switch
                        // only once per process.
                        if (!globalState.emulatorDetected) {
                            globalState.emulatorDetected = true;
                            for (ChatOpener opener : (ArrayList<ChatOpener>) globalState.openers) {
                                FileView fileView = opener.fileView;
                                // Views already in emulator mode or absent are skipped; the rest
                                // switch and post a UiTask of type 1 carrying true.
                                if (fileView != null && !fileView.emulatorMode) {
                                    fileView.emulatorMode = true;
                                    fileView.post(new UiTask(1, fileView, true), null);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                Bitmap bitmap = (Bitmap) payload;
                // Writes the bitmap as a JPEG at quality 100 into a new file from
                // TextUtil.createFile. Try-with-resources closes the stream even when compress
                // throws.
                File targetFile = TextUtil.createFile(0, null);
                boolean saved = false;
                try (FileOutputStream out = new FileOutputStream(targetFile)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Throwable t) {
                    // Failures are only logged; saved stays false, so no gallery save is tried.
                    Log.e("Cannot open filtered target file stream");
                }
                // The bitmap is recycled whether or not compress succeeded, so the payload must
                // not be used after this task runs.
                TextUtil.recycle(bitmap);
                if (saved) {
                    try {
                        // The gallery save happens only when compress returned true; its failure
                        // is logged, not rethrown.
                        TextUtil.saveToGallery(targetFile);
                    } catch (Throwable t) {
                        Log.e("Can't save file to gallery", t);
                    }
                }
                return;
            }
            case 8: {
                ConnectionTask task = (ConnectionTask) payload;
                // Passes the task to the ConnectionManager singleton.
                ConnectionManager.instance().handle(task);
                return;
            }
            case 9: {
                TitleView title = (TitleView) payload;
                title.updateTitle();
                return;
            }
            case 10: {
                PanelState state = (PanelState) payload;
                // Applies the pending state only while current equals pending; otherwise the task
                // does nothing.
                if (state.current.equals(state.pending)) {
                    state.apply(state.pending);
                }
                return;
            }
            case 11: {
                CutoutController controller = (CutoutController) payload;
                // Reapplies the controller's current cutout value.
                controller.applyCutout(controller.cutout);
                return;
            }
            case 12: {
                BubbleLayoutHelper bubbleLayoutHelper = (BubbleLayoutHelper) payload;
                BubbleLayoutHelper.update(bubbleLayoutHelper);
                return;
            }
            case 13: {
                RemoteViewBinder binder = (RemoteViewBinder) payload;
                RemoteView lastRemoteView = binder.lastView;
                // Rebinding needs a previously bound view; with none, the stored key and value
                // wait for a later bind.
                if (lastRemoteView != null) {
                    binder.bind(binder.key, binder.value, lastRemoteView);
                }
                return;
            }
            case 14: {
                CaptureController controller = (CaptureController) payload;
                // Capture starts only with an open session that reports ready, writing to a new
                // output from FileUtils with a CaptureRequest2 of type 5.
                if (controller.session != null && controller.isReady()) {
                    controller.session.capture(FileUtils.createOutput(),
                            new CaptureRequest2(controller, 5));
                }
                return;
            }
            case 15: {
                MessageListController controller = ((MessageListHolder) payload).controller;
                // Does not act directly: posts a ListTask of type 1 onto the owner's content view,
                // so it runs later through that view's post queue.
                controller.owner.getContentView().post(new ListTask(controller, 1));
                return;
            }
            case 16: {
                SectionedAdapter adapter = (SectionedAdapter) payload;
                // A null payload is accepted and does nothing.
                if (adapter != null) {
                    adapter.callback.run();
                }
                return;
            }
            case 17: {
                ChatPanel chatPanel = (ChatPanel) payload;
                chatPanel.setActive(false);
                return;
            }
            case 18: {
                EditInviteLinkController controller = (EditInviteLinkController) payload;
                // Builds the title from the join-request count, then passes the controller to the
                // header view so the new title is shown.
                controller.title = ChatSettings.formatCount(
                        R.string.xJoinRequests, controller.requestCount);
                controller.navigation.getHeaderView().setTitle(controller);
                return;
            }
            case 19: {
                EditLiveLocationController controller = (EditLiveLocationController) payload;
                controller.refresh();
                return;
            }
            case 20: {
                MessageFile file = (MessageFile) payload;
                // A null result means the copy failed and no message is shown; otherwise the
                // message names the file's path.
                File targetFile = UserUtils.copyToDownloads(file);
                if (targetFile != null) {
                    ErrorUtils.showText(1, ChatSettings.getString(R.string.DownloadedToPath, targetFile.getPath()));
                }
                return;
            }
            case 21: {
                // Saves a batch of files and shows one summary message.
                List<MessageFile> files = (List<MessageFile>) payload;
                List<String> downloadedPaths = new ArrayList<>();
                // -1 once saved files are of mixed kinds
                int lastSuccessType = -1;
                int savedCount = 0;
                for (MessageFile file : files) {
                    int fileType;
                    boolean isSuccess;
                    // The content constructor id picks gallery kinds 0, 1 or 2; any other content
                    // is copied to downloads as kind 3, and its path is kept.
                    switch (file.content.getConstructor()) {
                        case -1718914651:
                            isSuccess = TextUtil.copyToGallery(0, file.getFile(), null);
                            fileType = 0;
                            break;
                        case 1430816539:
                            isSuccess = TextUtil.copyToGallery(1, file.getFile(), null);
                            fileType = 1;
                            break;
                        case -290816582:
                            isSuccess = TextUtil.copyToGallery(2, file.getFile(), null);
                            fileType = 2;
                            break;
                        default: {
                            File targetFile = UserUtils.copyToDownloads(file);
                            if (targetFile != null) {
                                downloadedPaths.add(targetFile.getPath());
                            }
                            // Only kind-3 successes add a path. When every success is kind 3,
                            // downloadedPaths therefore holds exactly savedCount entries.
                            isSuccess = targetFile != null;
                            fileType = 3;
                            break;
                        }
                    }
                    // Only successes are counted. The first one sets the kind. Example: two kind-0
                    // files and one kind-3 file give savedCount = 3 with mixed kinds, so the generic
                    // SavedXFiles message is shown.
                    if (isSuccess) {
                        savedCount++;
                        if (savedCount == 1) {
                            lastSuccessType = fileType;
                        } else if (lastSuccessType != fileType) {
                            lastSuccessType = -1;
                        }
                    }
                }
                // An empty list or no success shows nothing.
                if (savedCount <= 0) return;
                // A single kind gets its own one-file or plural message; -1 (mixed kinds) falls to
                // the default.
                switch (lastSuccessType) {
                    case 0: {
                        if (savedCount == 1) {
                            ErrorUtils.showString(R.string.PhotoHasBeenSavedToGallery, 0);
                        } else {
                            ErrorUtils.showText(0, ChatSettings.plural(R.string.XPhotoSaved, savedCount));
                        }
                        break;
                    }
                    case 1: {
                        if (savedCount == 1) {
                            ErrorUtils.showString(R.string.VideoHasBeenSavedToGallery, 0);
                        } else {
                            ErrorUtils.showText(0, ChatSettings.plural(R.string.XVideoSaved, savedCount));
                        }
                        break;
                    }
                    case 2: {
                        if (savedCount == 1) {
                            ErrorUtils.showString(R.string.GifHasBeenSavedToGallery, 0);
                        } else {
                            ErrorUtils.showText(0, ChatSettings.plural(R.string.SavedXGifToGallery, savedCount));
                        }
                        break;
                    }
                    case 3: {
                        if (savedCount == 1) {
                            // Safe index: with lastSuccessType 3 and one success, that success
                            // added the only path.
                            ErrorUtils.showText(1, ChatSettings.format(R.string.DownloadedToPath, downloadedPaths.get(0)));
                        } else {
                            // The plural message takes the count and every downloaded path, one
                            // per line.
                            ErrorUtils.showText(1, ChatSettings.pluralWith(R.string.DownloadedXFiles, savedCount, PhoneUtils.join("\n", downloadedPaths)));
                        }
                        break;
                    }
                    default: {
                        ErrorUtils.showText(0, ChatSettings.plural(R.string.SavedXFiles, savedCount));
                        break;
                    }
                }

                return;
            }
            case 22: {
                InviteController controller = (InviteController) payload;
                AppContext context = controller.context;
                // Refreshes the context only when DynamiteLoaderUtils.hasFlag reports 32 in
                // context.flags.
                if (DynamiteLoaderUtils.hasFlag(context.flags, 32)) {
                    context.refresh(true);
                }
                return;
            }
            case 23: {
                InputController inputController = (InputController) payload;
                ArrayList children = inputController.owner.children;
                // A null children list counts as absent, giving -1.
                int index = children != null ? children.indexOf(inputController) : -1;
                // The view is cleared only while this controller is still among the owner's
                // children.
                if (index != -1) {
                    inputController.view = null;
                }
                return;
            }
            case 24: {
                DelayedAction change = (KeyboardStateChange) payload;
                AppContext controller = (AppContext) change.target;
                // Skipped once the target is destroyed. Keyboard state is applied before relayout,
                // so the layout sees the new state.
                if (!controller.destroyed) {
                    controller.applyKeyboardState();
                    ((AppContext) change.target).relayout();
                }
                return;
            }
            case 25: {
                ChatController callback = (ChatController) payload;
                callback.refresh();
                return;
            }
            case 26: {
                String path = (String) payload;
                File targetFile = new File(path);
                // Only an existing file is deleted; a failed delete is logged and the task still
                // returns normally.
                if (targetFile.exists() && !targetFile.delete()) {
                    Log.e("Cannot delete target file, but we don't need it now. Bad things may happen in future");
                }
                return;
            }
            case 27: {
                SearchOverlay controller = (SearchOverlay) payload;
                // A destroyed overlay is left alone.
                if (!controller.isDestroyed()) {
                    SearchController manager = controller.searchController;
                    // Hides and resets the search only when a query is set; with a null query
                    // nothing changes.
                    if (manager.getQuery() != null) {
                        manager.setVisible(false);
                        manager.reset();
                    }
                }
                return;
            }
            case 28: {
                ViewHandle viewHandle = (ViewHandle) payload;
                ((MessageView) viewHandle.target).close(true);
                return;
            }
            // Covers every code not matched above, including 29.
            default: {
                OverlayView overlayView = (OverlayView) payload;
                // A missing handle means nothing is open. Clearing it after close makes repeat
                // runs do nothing.
                if (overlayView.handle != null) {
                    ((MessageView) overlayView.handle.target).close(true);
                    overlayView.handle = null;
                }
                return;
            }
        }
    }
}
