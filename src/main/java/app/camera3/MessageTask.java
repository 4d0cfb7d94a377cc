/*
 * Bundles many small posted actions into one Runnable, where an integer kind picks the action and
 * four generic fields carry its inputs. Each case casts owner, argument, extra and number to the
 * types that action needs and then calls into the owning controller. The actions include camera
 * capture failures, event upload retries with a growing attempt count, GIF frame handling,
 * stale-response checks against request ids, and list section insertion with offset recalculation.
 * They also cover a verbosity input prompt and writing a bitmap to a JPEG file with an EXIF
 * orientation. Several cases act only if a stored request id or state flag still matches, so late
 * results are dropped.
 */
package app.camera3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;

import app.callback.CaptureOwner;
import app.callback.ChatController;
import app.callback.DataRequest;
import app.callback.GifRequest;
import app.callback.ListRequester;
import app.callback.MediaGroup;
import app.callback.UserUtils;

import app.config.ChatItem;

import app.media.FlaggedItem;

import app.device.MultiTypeHandler;

import app.events.EventsHost;
import app.events.EventsQueue;
import app.events.EventsScheduler;

import app.core.BankCardCallback;
import app.core.CardDetails;
import app.core.ChatAction;
import app.core.RemoteFile;

import app.data.DataSender;
import app.ui.decor.StickerController;
import app.exif.ExifEditor;
import app.function.ErrorFunction;
import media.GifFile;
import app.gif.GifPlayback;
import app.list.CategoryAdapter;
import app.list.CategoryView;
import app.photo.PhotoCaptureHandler;
import app.preview.LinkPreviewListener;
import app.storage.EventStorage;
import app.storage.SqlEventStorage;
import app.sync.GuardException;
import app.sync.TransactionGuard;
import app.time.TimeSource;
import app.transport.EventContext;
import app.util.ConfigDefaults;

import com.jasonkhew96.pigeongramx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.drinkless.tdlib.TdApi;
import org.thunderdog.challegram.Log;
import org.thunderdog.challegram.loader.gif.GifBridge;

import app.ui.decor.InlineItemView;
import app.ui.decor.ItemsAdapter;
import app.ui.decor.VerbosityCallback;
import app.ui.decor.MessagesController;
import app.ui.decor.MediaMenu;
import app.ui.decor.MediaListController;

/**
 * One Runnable type for many posted actions. The meaning and type of owner, argument, extra and
 * number depend on kind, and each case casts them accordingly.
 */
public final class MessageTask implements Runnable {
    public final int kind;
    public final Object extra;
    public final Object argument;
    public final Object owner;
    public final int number;

    /**
     * Fixes kind to 4, the chat-response case. The other constructors take the kind explicitly and
     * differ only in how the four payload fields are typed.
     */
    public MessageTask(
            int number,
            ChatController chat,
            View view,
            TdApi.Object object
    ) {
        this.kind = 4;
        this.number = number;
        this.owner = chat;
        this.argument = view;
        this.extra = object;
    }

    public MessageTask(
            Object owner,
            int number,
            CharSequence text,
            Object extra,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.number = number;
        this.argument = text;
        this.extra = extra;
    }

    public MessageTask(
            Object owner,
            Object argument,
            int number,
            Object extra,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.number = number;
        this.extra = extra;
    }

    public MessageTask(
            Object owner,
            Object argument,
            ArrayList list,
            int number,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = list;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Wraps the code, tag and cause into one failure for logging, then clears the
            // capturing flag so the controller can take another photo.
            case 0: {
                ImageCaptureRequest request = (ImageCaptureRequest) this.owner;
                String tag = (String) this.argument;
                Throwable error = (Throwable) this.extra;
                int errorCode = this.number;
                CaptureFailure failure = new CaptureFailure(errorCode, tag, error);
                PhotoCaptureHandler handler = request.session.handler;

                Log.e(1024, "Cannot take photo", failure, new Object[0]);
                handler.controller.setCapturing(false);
                break;
            }
            case 1: {

                // Forwards the error to the handler's secondary handler with the arguments
                // reordered as code, request id, cause.
                MultiTypeHandler handler = (MultiTypeHandler) this.owner;
                String requestId = (String) this.argument;
                Throwable error = (Throwable) this.extra;
                int errorCode = this.number;

               ((MultiTypeHandler) handler.secondary).reportError(errorCode, requestId, error);
                break;
            }
            // Here number is the upload attempt. Any reschedule passes attempt + 1, so a task at
            // attempt 2 is requeued at attempt 3.
            case 2: {
                EventsHost eventsHost = (EventsHost) this.owner;
                EventContext eventContext = (EventContext) this.argument;
                Runnable runnable = (Runnable) this.extra;
                int attempt = this.number;
                EventsQueue queue = eventsHost.queue;
                TransactionGuard eventScheduler = eventsHost.guard;
                try {
                    EventStorage storage = eventsHost.storage;
                    Objects.requireNonNull(storage);
                    // Storage cleanup runs through the guard's critical section before the network
                    // check. A GuardException from that section skips straight to rescheduling.
                    CaptureOwner cleanup = new CaptureOwner(21, storage);
                    ((SqlEventStorage) eventScheduler).runCritical(cleanup);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventsHost.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    // With no connected network, nothing is uploaded. The event is rescheduled
                    // inside a database transaction instead.
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                        SqlEventStorage store = (SqlEventStorage) eventScheduler;
                        SQLiteDatabase database = store.getDatabase();
                        ErrorFunction onLocked = new ErrorFunction(19);
                        TimeSource clock = (TimeSource) store.clock;
                        long start = clock.now();
                        // Retry while the database is locked, until the configured timeout passes.
                        while (true) {
                            try {
                                database.beginTransaction();
                            } catch (SQLiteDatabaseLockedException e) {
                                // Busy-waits in 50 ms steps measured from the first attempt. For
                                // example, with a lock timeout of 200 ms, about four retries
                                // happen before onLocked is applied.
                                if (clock.now() < store.settings.lockTimeout + start) {
                                    SystemClock.sleep(50L);
                                    continue;
                                }
                                onLocked.apply(e);
                            }
                            int nextAttempt = attempt + 1;
                            try {
                                ((EventsScheduler) queue).schedule(eventContext, nextAttempt, false);
                                // The schedule write is committed only if schedule returns
                                // normally. Otherwise endTransaction rolls it back.
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                            return;
                        }
                    }
                    // A connected network uploads the event directly at the current attempt
                    // number.
                    eventsHost.upload(eventContext, attempt);
                } catch (GuardException e) {
                    attempt++;
                    ((EventsScheduler) queue).schedule(eventContext, attempt, false);
                } finally {
                    // The completion runnable runs on every path, including upload, offline
                    // reschedule and guard failure.
                    runnable.run();
                }
                break;
            }
            case 3: {
                ListRequester requester = (ListRequester) this.owner;
                GifRequest request = (GifRequest) this.argument;
                GifFile gifFile = (GifFile) this.extra;
                int frameNumber = this.number;

                GifPlayback playback = request.playback;
                // A success frame only counts if it lies in [0, frameCount). For example, frame 10
                // of a 30-frame GIF installs the frame listener, while -1 or 30 does not.
                long successFrame = requester.dice.successAnimationFrameNumber;
                boolean reached = successFrame >= 0 && successFrame < playback.frameCount;

                if (reached) {
                    request.playback.frameListener = new CaptureOwner(6, requester);
                }


                // The requester's state is updated to the given frame number before the GIF is
                // handed to the loader.
                requester.applyState(frameNumber);
                GifBridge.instance().load(gifFile);
                break;
            }

            case 4: {
                ChatController chat = (ChatController) this.owner;
                View view = (View) this.argument;
                TdApi.Object object = (TdApi.Object) this.extra;
                int requestId = this.number;
                // Only the response to the latest request is shown. If the controller has issued a
                // newer request id, this result is dropped.
                if (requestId == chat.requestId) {
                    chat.reset();
                    chat.show(view, UserUtils.describe(object));
                }
                break;
            }
            case 5: {
                StickerController stickerController = (StickerController) this.owner;
                String messageText = (String) this.argument;
                TdApi.WebPage webPage = (TdApi.WebPage) this.extra;
                int requestId = this.number;
                // A web page preview arriving after a newer request was started is ignored, so an
                // outdated preview never reaches the listener.
                if (stickerController.requestId == requestId) {
                    ((LinkPreviewListener) stickerController.callback).onWebPageLoaded(messageText, webPage);
                }
                break;
            }
            case 6: {
                DataSender sender = (DataSender) this.owner;
                RemoteFile file = (RemoteFile) this.argument;
                byte[] value = (byte[]) this.extra;
                int attempt = this.number;
                // Here number is the attempt count. The request is posted only while the sender is
                // still active, so nothing queues after it stops.
                if (sender.isActive()) {
                    sender.handler.post(new DataRequest(sender.session, file, attempt, value));
                }
                break;
            }
            case 7:
                BankCardCallback.onResult((ChatAction) this.owner, this.number, (CharSequence) this.argument, (CardDetails) this.extra);
                break;
            case 8: {
                InlineItemView itemView = (InlineItemView) this.owner;
                MediaGroup child = (MediaGroup) this.argument;
                ArrayList arrayList = (ArrayList) this.extra;
                // Here number is a position relative to the controller's first index. The result
                // must be a valid existing index, so appending at the end (index == size) is not
                // allowed.
                final int targetLeft = this.number;
                MessagesController messagesController = itemView.controller;
                int targetIndex = messagesController.getFirstIndex() + targetLeft;
                if (targetIndex >= 0 && targetIndex < messagesController.sections.size()) {
                    // The change count is bumped before any list is touched.
                    messagesController.changeCount++;
                    Object view = messagesController.view;
                    if (view != null) {
                        CategoryAdapter adapter = ((CategoryView) view).adapter;
                        // The category view's items list excludes headers, so the header count is
                        // subtracted for the insert position and added back for the notify
                        // position.
                        int position = targetIndex - adapter.headerCount(true);
                        adapter.items.add(position, child);
                        adapter.notifyInserted(adapter.headers.size() + position);
                    }
                    // The offset of the section currently at the target becomes the new section's
                    // offset. Each later section then shifts by its item count plus one. For
                    // example, with a start of 10 and a new section of 3 items, the next section
                    // moves to 14.
                    int offset = ((MediaGroup) messagesController.sections.get(targetIndex)).offset;
                    messagesController.sections.add(targetIndex, child);
                    int sectionIndex = targetIndex;
                    while (sectionIndex < messagesController.sections.size()) {
                        MediaGroup section = (MediaGroup) messagesController.sections.get(sectionIndex);
                        section.offset = offset;
                        offset += section.getItemCount() + 1;
                        sectionIndex++;
                    }
                    ItemsAdapter adapter = messagesController.adapter;
                    // The child's offset is read only after the loop above has assigned it, so its
                    // flat items go in at the right place in the flat adapter.
                    int index = child.offset;
                    adapter.items.addAll(index, arrayList);
                    adapter.notifyRangeInserted(index, arrayList.size());
                    messagesController.onSectionsChanged();
                    break;
                }
                break;
            }
            case 9: {
                MediaListController controller = (MediaListController) this.owner;
                ArrayList newItems = (ArrayList) this.argument;
                ArrayList results = (ArrayList) this.extra;
                int loadId = this.number;
                // Load id 0 is a fresh load and is always applied, replacing what was loaded. Any
                // other id is applied only while a load is still marked in progress.
                if (loadId == 0 || controller.loading) {
                    if (newItems != null) {
                        ArrayList<MediaGroup> loaded = controller.loaded;
                        if (loadId == 0) {
                            loaded.clear();
                        }
                        loaded.addAll(newItems);
                        for (MediaGroup navItem : (ArrayList<MediaGroup>) newItems) {
                            CategoryView categoryView = (CategoryView) controller.view;
                            // Each new item is appended after everything already shown. Its
                            // adapter position is found with the same header adjustment used for
                            // section insertion.
                            int itemIndex = controller.shown.size();
                            CategoryAdapter adapter = categoryView.adapter;
                            int position = itemIndex - adapter.headerCount(true);
                            adapter.items.add(position, navItem);
                            adapter.notifyInserted(adapter.headers.size() + position);
                            controller.shown.add(navItem);
                        }
                    }
                    if (newItems != null) {
                        newItems.isEmpty();
                    }
                    controller.resultsView.setItems(results);
                    // Clearing the loading flag makes later non-zero loads be ignored until
                    // loading is set again.
                    controller.loading = false;
                    controller.updateState();
                    break;
                }
                break;
            }
            case 10: {
                MediaMenu menu = (MediaMenu) this.owner;
                String logTag = (String) this.argument;
                ChatItem chatItem = (ChatItem) this.extra;
                int currentVerbosity = this.number;
                // Without a log tag, the prompt uses a generic title, and the hint is formatted
                // with 0 instead of 1.
                String title = logTag != null ? logTag : "Verbosity Level";
                StringBuilder sb = new StringBuilder("Integer ");
                String hint = ConfigDefaults.format(
                        sb, logTag == null ? 0 : 1, "..2147483647"
                );
                int saveText = R.string.Save;
                int cancelText = R.string.Cancel;
                // A verbosity of -1 is shown as "0" in the input field. Any other value is shown
                // as-is, for example 3 gives "3".
                String currentValue = Integer.toString(currentVerbosity != -1 ? currentVerbosity : 0);

                menu.showInput(title, hint, saveText, cancelText, currentValue, new VerbosityCallback(menu, logTag, chatItem), true);
                break;
            }
            default: {
                Bitmap bitmap = (Bitmap) this.owner;
                File temp = (File) this.argument;
                FlaggedItem item = (FlaggedItem) this.extra;
                int degrees = this.number;
                String path = temp.getPath();
                boolean compressed;
                // Writes the bitmap as a JPEG at quality 100. Any exception during the write or
                // close is logged and counted as a failed compression.
                try (FileOutputStream out = new FileOutputStream(path)) {
                    compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Throwable t) {
                    Log.w("Failed to compress bitmap", t, new Object[0]);
                    compressed = false;
                }
                // The orientation tag and flag update run only after a successful write. On
                // failure, the item's flags stay unchanged.
                if (compressed) {
                    if (degrees != 0) {
                        // Rotation in degrees mapped to the EXIF orientation value.
                        int exifValue;
                        // Angles other than 90, 180 and 270 write orientation 0. A rotation of 0
                        // skips the EXIF step entirely.
                        switch (degrees) {
                            case 90:
                                exifValue = 6;
                                break;
                            case 180:
                                exifValue = 3;
                                break;
                            case 270:
                                exifValue = 8;
                                break;
                            default:
                                exifValue = 0;
                                break;
                        }
                        try {
                            ExifEditor exif = new ExifEditor(temp.getAbsolutePath());

                            exif.setAttribute("Orientation", Integer.toString(exifValue));
                            exif.save();
                        } catch (Throwable e) {
                            // EXIF failures are only logged. The JPEG is still treated as written,
                            // so the flag below is still cleared.
                            Log.w(1024, "Unable to set exif orientation: %d", e, new Object[]{Integer.valueOf(exifValue)});
                        }
                    }
                    // Clears only the bit with value 16. For example, flags 0x13 become 0x03.
                    item.flags &= -17;
                }
                break;
            }
        }

    }
}
