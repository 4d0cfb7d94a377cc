/*
 * Robolectric tests for MessageTask, a Runnable with several constructors, usually ending in an
 * int kind that selects what run does with the other arguments. Each test builds a task for one
 * kind of target and asserts the effect of run. The effects covered are stopping a photo capture,
 * reporting a video error, uploading or rescheduling an event, and arming a dice animation. They
 * also cover updating a reply or link preview only for the current request id, writing a generated
 * file part, passing bank card details, inserting or appending media groups, prompting for a
 * verbosity level, and saving a bitmap with its EXIF orientation.
 */
package app.camera3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import app.callback.ChatController;
import app.callback.CaptureOwner;
import app.callback.GifRequest;
import app.callback.ListRequester;
import app.callback.MediaGroup;
import app.config.ChatItem;
import app.core.CardDetails;
import app.core.FileView;
import app.core.GlobalState;
import app.core.RemoteFile;
import app.data.DataSender;
import app.device.MultiTypeHandler;
import app.events.EventsHost;
import app.events.EventsScheduler;
import media.GifFile;
import app.gif.GifPlayback;
import app.list.CategoryAdapter;
import app.list.CategoryView;
import app.media.FlaggedItem;
import app.photo.PhotoCaptureHandler;
import app.storage.SqlEventStorage;
import app.transport.EventContext;
import app.ui.decor.InlineItemView;
import app.ui.decor.MediaListController;
import app.ui.decor.MediaMenu;
import app.ui.decor.MessagesController;
import app.ui.decor.StickerController;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.thunderdog.challegram.loader.gif.GifBridge;

@RunWith(RobolectricTestRunner.class)
public class MessageTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void photoCaptureFailureStopsCapturing() {
        PhotoCaptureHandler handler = new PhotoCaptureHandler();
        // A kind-0 task carrying an exception must clear the handler's capturing flag.
        handler.controller.setCapturing(true);
        ImageCaptureRequest request = new ImageCaptureRequest(new ImageCaptureRequest.Session(handler));
        new MessageTask(request, "tag", 2, new IllegalStateException(), 0).run();
        assertFalse(handler.controller.capturing);
    }

    @Test
    public void videoErrorReachesTheRecordController() {
        ArrayList<String> calls = new ArrayList<>();
        recorder.RecordController controller = new recorder.RecordController() {
            public void updateTimer(long elapsed, boolean animated) {
                calls.add("timer " + elapsed);
            }

            public void stop(boolean failed) {
                calls.add("stop " + failed);
            }
        };
        MultiTypeHandler listener = new MultiTypeHandler(controller, 0, null);
        // The poster forwards to the listener through a direct executor, so the error arrives
        // synchronously. It resets the timer to -1 before stopping with failed true.
        MultiTypeHandler poster = new MultiTypeHandler(listener, 4, (java.util.concurrent.Executor) Runnable::run);
        poster.reportError(3, "no space", new RuntimeException());
        assertEquals(Arrays.asList("timer -1", "stop true"), calls);
    }

    /**
     * Records each scheduled attempt and checks that scheduling happens inside a storage
     * transaction.
     */
    private static final class Scheduled implements EventsScheduler {
        final ArrayList<Integer> attempts = new ArrayList<>();
        SqlEventStorage storage;

        public void schedule(EventContext context, int attempt, boolean force) {
            assertTrue(storage.getDatabase().inTransaction());
            attempts.add(attempt);
        }
    }

    @Test
    public void uploadsOnlineAndReschedulesOffline() {
        Scheduled queue = new Scheduled();
        SqlEventStorage storage = new SqlEventStorage(context, "events.db", () -> 1000L, new SqlEventStorage.Settings(100L, 10L));
        queue.storage = storage;
        ArrayList<Integer> uploads = new ArrayList<>();
        EventsHost host = new EventsHost(context, queue, storage, storage, (eventContext, attempt) -> uploads.add(attempt));
        int[] done = {0};
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With an active Wi-Fi network the first run uploads attempt 2. With no network the second
        // run schedules attempt 3 instead. Both runs call the completion runnable.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        new MessageTask(host, new EventContext("cct"), 2, (Runnable) () -> done[0]++, 2).run();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        new MessageTask(host, new EventContext("cct"), 2, (Runnable) () -> done[0]++, 2).run();
        assertEquals(Arrays.asList(2), uploads);
        assertEquals(Arrays.asList(3), queue.attempts);
        assertEquals(2, done[0]);
    }

    @Test
    public void diceAnimationListensForTheSuccessFrameThenLoads() {
        ListRequester requester = new ListRequester(new TdApi.MessageDice(30));
        GifPlayback playback = new GifPlayback(40);
        GifFile file = new GifFile(7);
        // Dice value 30 with GifPlayback(40): run sets the requester's state to the task's 5,
        // requests the file load through GifBridge and installs a frame listener. Showing frame 30
        // then moves the state to 30.
        new MessageTask(requester, new GifRequest(playback), 5, file, 3).run();
        assertEquals(5, requester.state);
        assertTrue(file.loadRequested);
        assertTrue(GifBridge.instance().loading.contains(file));
        assertTrue(playback.frameListener instanceof CaptureOwner);
        playback.showFrame(30);
        assertEquals(30, requester.state);
        GifPlayback shortPlayback = new GifPlayback(20);
        // With GifPlayback(20), no frame listener is installed.
        new MessageTask(requester, new GifRequest(shortPlayback), 1, file, 3).run();
        assertEquals(null, shortPlayback.frameListener);
    }

    @Test
    public void chatReplyAndLinkPreviewIgnoreStaleRequests() {
        ChatController chat = new ChatController();
        chat.requestId = 7;
        TextView view = new TextView(context);
        // Only a task whose id matches chat.requestId (7) writes the error text; id 6 is stale and
        // leaves the view empty.
        new MessageTask(6, chat, view, new TdApi.Error(404, "Not Found")).run();
        assertEquals("", view.getText().toString());
        new MessageTask(7, chat, view, new TdApi.Error(404, "Not Found")).run();
        assertEquals("Not Found", view.getText().toString());

        StickerController stickers = new StickerController(null);
        stickers.requestId = 2;
        ArrayList<Object> pages = new ArrayList<>();
        stickers.callback = (app.preview.LinkPreviewListener) (text, page) -> pages.add(page);
        TdApi.WebPage page = new TdApi.WebPage();
        // Likewise, the preview callback fires only for request id 2, the current one.
        new MessageTask(stickers, "a link", 1, page, 5).run();
        new MessageTask(stickers, "a link", 2, page, 5).run();
        assertEquals(Arrays.asList(page), pages);
    }

    @Test
    public void dataSenderWritesThePartThroughTheClientWhileActive() throws InterruptedException {
        FileView session = GlobalState.instance().account(0);
        DataSender sender = new DataSender(new Handler(Looper.getMainLooper()), session);
        int sentBefore = session.client().sent.size();
        // Only the write made while the sender is active reaches the client; the second one, after
        // active is cleared, is dropped.
        new MessageTask(sender, new RemoteFile(9L), 4, new byte[]{1, 2}, 6).run();
        sender.active = false;
        new MessageTask(sender, new RemoteFile(9L), 6, new byte[]{3}, 6).run();
        ShadowLooper.idleMainLooper();
        // Polls for up to about two seconds, because the client records requests asynchronously.
        for (int i = 0; i < 200 && session.client().sent.size() == sentBefore; i++) {
            Thread.sleep(10);
        }
        assertEquals(sentBefore + 1, session.client().sent.size());
        // The RemoteFile id, the task's int and the bytes become generationId, offset and data.
        TdApi.WriteGeneratedFilePart part = (TdApi.WriteGeneratedFilePart) session.client().sent.get(sentBefore);
        assertEquals(9L, part.generationId);
        assertEquals(4L, part.offset);
        assertArrayEquals(new byte[]{1, 2}, part.data);
    }

    @Test
    public void bankCardResultReachesTheAction() {
        ArrayList<Object> got = new ArrayList<>();
        CardDetails details = new CardDetails(new TdApi.Ok());
        // Kind 7 passes the id, the card number and the details through unchanged.
        new MessageTask((app.core.ChatAction) (id, number, info) -> got.addAll(Arrays.asList(id, number, info)), 3, "4242", details, 7).run();
        assertEquals(Arrays.asList(3, "4242", details), got);
    }

    /**
     * Creates a media group holding the given number of placeholder items.
     */
    private static MediaGroup group(int items) {
        MediaGroup group = new MediaGroup(null, false, 0);
        for (int i = 0; i < items; i++) {
            group.items.add(i);
        }
        return group;
    }

    @Test
    public void insertsAMediaSectionAndShiftsTheOffsets() {
        // Starting layout: the first group at offset 0 owns rows h1, a, b; the second at offset 3
        // owns h2, c, d, e.
        MessagesController controller = new MessagesController();
        MediaGroup first = group(2);
        MediaGroup second = group(3);
        second.offset = 3;
        controller.sections.addAll(Arrays.asList(first, second));
        controller.adapter.items.addAll(Arrays.asList("h1", "a", "b", "h2", "c", "d", "e"));
        CategoryAdapter categories = new CategoryAdapter();
        categories.items.addAll(Arrays.asList(first, second));
        controller.view = new CategoryView(categories);
        MediaGroup inserted = group(1);
        // Inserting at section index 1 places the group between the two and gives it offset 3, the
        // first group's end. Its two rows are spliced in at adapter index 3, the second group's
        // offset shifts by 2 to 5, and the category adapter gets the same group.
        new MessageTask(new InlineItemView(controller), inserted, new ArrayList<>(Arrays.asList("h", "x")), 1, 8).run();
        assertEquals(Arrays.asList(first, inserted, second), controller.sections);
        assertEquals(3, inserted.offset);
        assertEquals(5, second.offset);
        assertEquals(Arrays.asList("h1", "a", "b", "h", "x", "h2", "c", "d", "e"), controller.adapter.items);
        assertSame(inserted, categories.items.get(1));
        // A group with no rows at index 3 leaves the sections unchanged.
        new MessageTask(new InlineItemView(controller), group(1), new ArrayList<>(), 3, 8).run();
        assertEquals(3, controller.sections.size());
    }

    @Test
    public void mediaPagesReplaceOrAppendWhileLoading() {
        MediaListController controller = new MediaListController();
        controller.view = new CategoryView(new CategoryAdapter());
        MediaGroup a = group(1);
        MediaGroup b = group(1);
        // The int argument 0 replaces the loaded list and leaves loading false. With 1, a page is
        // ignored while loading is false.
        new MessageTask(controller, new ArrayList<>(Arrays.asList(a)), new ArrayList<>(Arrays.asList("r1")), 0, 9).run();
        assertEquals(Arrays.asList(a), controller.loaded);
        assertFalse(controller.loading);
        new MessageTask(controller, new ArrayList<>(Arrays.asList(b)), new ArrayList<>(), 1, 9).run();
        assertEquals(Arrays.asList(a), controller.loaded);
        controller.loading = true;
        // Once loading is true, the page is appended, its rows are shown and empty is cleared.
        new MessageTask(controller, new ArrayList<>(Arrays.asList(b)), new ArrayList<>(Arrays.asList("r2")), 1, 9).run();
        assertEquals(Arrays.asList(a, b), controller.loaded);
        assertEquals(Arrays.asList("r2"), controller.resultsView.items);
        assertFalse(controller.empty);
    }

    @Test
    public void verbosityPromptSavesTheTypedLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatItem levels = new ChatItem();
        // For a tag absent from levels, the dialog field starts at "0". Typing 3 and confirming
        // stores 3 under "td_init", and the hint states the accepted range -1..2147483647.
        new MessageTask(new MediaMenu(activity), "td_init", -1, levels, 10).run();
        AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("0", ((TextView) Shadows.shadowOf(dialog).getView()).getText().toString());
        ((TextView) Shadows.shadowOf(dialog).getView()).setText("3");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(3), levels.levels.get("td_init"));
        assertEquals("Integer -1..2147483647", ((TextView) Shadows.shadowOf(dialog).getView()).getHint().toString());
    }

    @Test
    public void savesTheBitmapWithItsExifOrientation() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        FlaggedItem item = new FlaggedItem();
        // Flags 0x11 become 0x01 after saving, so only bit 0x10 is cleared. The rotation of 90 is
        // written as EXIF orientation 6.
        item.flags = 0x11;
        new MessageTask(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), file, 90, item, 11).run();
        assertEquals("6", new ExifInterface(file.getAbsolutePath()).getAttribute("Orientation"));
        assertEquals(0x01, item.flags);
        file.delete();
    }
}
