/*
 * Checks TaskRunnable, which takes an integer kind and a payload object and performs an action
 * chosen by that kind when run. Each test builds a payload, runs it through the helper, then reads
 * the payload's own fields or Robolectric's shadows (toasts, external storage, Build values, the
 * main looper) to see the effect. The kinds are grouped by area: media and codec callbacks,
 * emulator detection on an activity, saving, copying and deleting files, and refreshing UI
 * targets. Several cases go through the GlobalState and AppSettings singletons, so the tests reset
 * the flags they read before running.
 */
package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.Surface;
import android.view.View;

import app.callback.AppContext;
import app.callback.ChatController;
import app.callback.InputController;
import app.callback.InviteController;
import app.callback.KeyboardStateChange;
import app.callback.MessageFile;
import app.callback.SectionedAdapter;
import app.core.ChatOpener;
import app.core.FileView;
import app.core.GlobalState;
import app.messages.CaptureController;
import app.messages.MessageListController;
import app.messages.MessageListHolder;
import app.messages.RemoteView;
import app.messages.RemoteViewBinder;
import app.tasks.BubbleLayoutHelper;
import app.tasks.ConnectionTask;
import app.tasks.CutoutController;
import app.tasks.PanelState;
import app.tasks.TitleView;
import app.theme.MessageView;

import chat.ChatPanel;
import chat.EditInviteLinkController;
import chat.EditLiveLocationController;

import codec.CodecCallback;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import connection.ConnectionManager;

import download.DownloadTask;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.thunderdog.challegram.MainActivity;

import overlay.OverlayView;
import overlay.SearchOverlay;

import player.SurfaceListener;

import settings.AppSettings;

import ui.ViewHandle;

@RunWith(RobolectricTestRunner.class)
public class MediaTaskRunnableTest {
    /**
     * Builds a new TaskRunnable for each call and runs it directly on the calling thread, so each
     * result can be asserted as soon as the call returns.
     */
    private static void run(int type, Object payload) {
        new TaskRunnable(type, payload).run();
    }

    /**
     * Writes a three-byte file into the app's internal files directory, because the copy and save
     * kinds need an existing source; the given name becomes the target name, as doc.txt shows for
     * the Downloads copy.
     */
    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file;
    }

    @Test
    public void mediaKindsCompleteFlushReleaseUpdateAndStart() {
        MediaCoordinator coordinator = new MediaCoordinator();
        run(0, coordinator);
        assertTrue(coordinator.completed);

        // With pendingCount 2, the first run leaves the callback unfinished and the second
        // finishes it; a third run after that is recorded as an IllegalStateException in the error
        // field instead of being thrown.
        CodecCallback codec = new CodecCallback();
        codec.pendingCount = 2;
        run(1, codec);
        assertFalse(codec.finished);
        run(1, codec);
        assertTrue(codec.finished);
        run(1, codec);
        assertTrue(codec.error instanceof IllegalStateException);

        // Kind 2 tears down the view's output: the registered listener clears the player's
        // videoOutput, and the view drops both its Surface and its SurfaceTexture.
        SphericalGLSurfaceView view = new SphericalGLSurfaceView();
        SurfaceListener.Player player = new SurfaceListener.Player();
        player.videoOutput = new Object();
        view.videoSurfaceListeners.add(new SurfaceListener(player));
        view.surfaceTexture = new SurfaceTexture(1);
        view.surface = new Surface(view.surfaceTexture);
        run(2, view);
        assertNull(player.videoOutput);
        assertNull(view.surface);
        assertNull(view.surfaceTexture);

        // Kind 3 counts exactly one update and leaves the forced flag false.
        DownloadTask download = new DownloadTask();
        run(3, download);
        assertEquals(1, download.updates);
        assertFalse(download.forced);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        run(4, animator);
        assertTrue(animator.isStarted());

        // fail() throws an AssertionError, which the catch also takes, but assertSame then rejects
        // it, so a run that returns without rethrowing the given exception still fails.
        Exception error = new java.io.IOException("disk");
        try {
            run(5, error);
            fail();
        } catch (Throwable thrown) {
            assertSame(error, thrown);
        }
    }

    @Test
    public void emulatorIsDetectedOnceAndSwitchesFileViews() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // Clears both the stored preference and the in-memory flag, so the first run starts from a
        // non-emulator state.
        AppSettings.instance().putBoolean("is_emulator", false);
        GlobalState.instance().emulatorDetected = false;
        // Registering a ChatOpener for account 0 is what lets the detection reach this session's
        // emulatorMode.
        FileView session = GlobalState.instance().account(0);
        GlobalState.instance().openers.add(new ChatOpener(GlobalState.instance(), session));

        // With Robolectric's default Build values nothing is flagged, and the session stays out of
        // emulator mode.
        run(6, activity);
        assertFalse(AppSettings.instance().prefs.getBoolean("is_emulator", false));
        assertFalse(session.emulatorMode);

        // A generic sdk build on goldfish hardware is detected, which sets the stored preference,
        // the global flag and the session mode together.
        ShadowBuild.setProduct("sdk");
        ShadowBuild.setBrand("generic");
        ShadowBuild.setModel("sdk");
        ShadowBuild.setHardware("goldfish");
        run(6, activity);
        assertTrue(AppSettings.instance().prefs.getBoolean("is_emulator", false));
        assertTrue(GlobalState.instance().emulatorDetected);
        assertTrue(session.emulatorMode);
    }

    @Test
    public void testLabCountsAsEmulator() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        AppSettings.instance().putBoolean("is_emulator", false);
        GlobalState.instance().emulatorDetected = false;
        // Only the system setting is changed here; with Build left at its defaults, that value on
        // its own is enough for a run to store the emulator flag.
        Settings.System.putString(activity.getContentResolver(), "firebase.test.lab", "true");
        run(6, activity);
        assertTrue(AppSettings.instance().prefs.getBoolean("is_emulator", false));
    }

    @Test
    public void fileKindsSaveCopyAndDelete() throws Exception {
        // Kind 7 saves the bitmap into the public Pictures directory, leaving exactly one file
        // there, and recycles the bitmap afterward.
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        run(7, bitmap);
        assertTrue(bitmap.isRecycled());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(1, pictures.list().length);

        // Kind 20 copies the file into public Downloads under its own name and shows a toast with
        // the destination path.
        run(20, new MessageFile(new TdApi.FileTypePhoto(), file("doc.txt")));
        File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "doc.txt");
        assertTrue(downloaded.exists());
        assertEquals("Downloaded to " + downloaded.getPath(), ShadowToast.getTextOfLatestToast());

        // The toast depends on count and type: one photo gives "Photo saved to gallery", two
        // videos give "2 videos saved to gallery", and a GIF mixed with a photo falls back to "2
        // files saved".
        run(21, Arrays.asList(new MessageFile(new TdApi.FileTypePhoto(), file("a.jpg"))));
        assertEquals("Photo saved to gallery", ShadowToast.getTextOfLatestToast());
        run(21, Arrays.asList(new MessageFile(new TdApi.FileTypeVideo(), file("b.mp4")), new MessageFile(new TdApi.FileTypeVideo(), file("c.mp4"))));
        assertEquals("2 videos saved to gallery", ShadowToast.getTextOfLatestToast());
        run(21, Arrays.asList(new MessageFile(new TdApi.FileTypeAnimation(), file("d.gif")), new MessageFile(new TdApi.FileTypePhoto(), file("e.jpg"))));
        assertEquals("2 files saved", ShadowToast.getTextOfLatestToast());

        File stale = file("stale.tmp");
        // Kind 26 takes a path string and deletes the file at that path.
        run(26, stale.getPath());
        assertFalse(stale.exists());
    }

    @Test
    public void uiKindsRefreshTheirTargets() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The view is set as an activity's content, so the padding and layout changes made by
        // later kinds apply to an attached view.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        run(8, new ConnectionTask(3));
        assertEquals(3, ConnectionManager.instance().state);
        TitleView title = new TitleView(RuntimeEnvironment.getApplication());
        title.title = "Chats";
        run(9, title);
        assertEquals("Chats", title.getText().toString());
        PanelState panel = new PanelState();
        // The pending value equals the current one, yet the run still copies it into applied.
        panel.current = "open";
        panel.pending = "open";
        run(10, panel);
        assertEquals("open", panel.applied);
        CutoutController cutout = new CutoutController(view);
        // A cutout with a top inset of 24 becomes a top padding of 24 on the controlled view.
        cutout.cutout = new Rect(0, 24, 0, 0);
        run(11, cutout);
        assertEquals(24, view.getPaddingTop());
        View bubble = new View(RuntimeEnvironment.getApplication());
        // Laying the bubble out first clears its layout request, so the later true can only come
        // from kind 12.
        bubble.layout(0, 0, 10, 10);
        assertFalse(bubble.isLayoutRequested());
        run(12, new BubbleLayoutHelper(bubble));
        assertTrue(bubble.isLayoutRequested());
        RemoteViewBinder binder = new RemoteViewBinder();
        // The binder is bound with value 1 and then changed to 2; kind 13 pushes the new value
        // into the last bound view.
        binder.bind("k", 1, new RemoteView());
        binder.value = 2;
        run(13, binder);
        assertEquals(2, binder.lastView.value);
        CaptureController capture = new CaptureController();
        capture.session = new CaptureController.Session();
        capture.ready = true;
        run(14, capture);
        assertSame(capture, capture.session.request.controller);

        AppContext owner = new AppContext();
        owner.contentView = view;
        MessageListController list = new MessageListController(GlobalState.instance().account(0));
        list.owner = owner;
        // This kind posts its work to the main looper, so the looper is idled before the layout
        // count is read.
        run(15, new MessageListHolder(list));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, owner.layoutCount);
        SectionedAdapter adapter = new SectionedAdapter();
        int[] calls = new int[1];
        adapter.callback = () -> calls[0]++;
        run(16, adapter);
        // A null payload for kind 16 is ignored, and the callback count stays at 1 from the
        // adapter run.
        run(16, null);
        assertEquals(1, calls[0]);
        ChatPanel chatPanel = new ChatPanel();
        run(17, chatPanel);
        assertFalse(chatPanel.active);
        EditInviteLinkController invite = new EditInviteLinkController();
        invite.requestCount = 4;
        run(18, invite);
        assertEquals("4 join requests", invite.navigation.getHeaderView().title);
        EditLiveLocationController live = new EditLiveLocationController();
        run(19, live);
        assertTrue(live.refreshedAt > 0);

        // Flag 32 is set on the owner before the InviteController runs, and the run counts one
        // refresh.
        owner.flags = 32;
        run(22, new InviteController(owner));
        assertEquals(1, owner.refreshCount);
        InputController input = new InputController(owner);
        input.view = view;
        // The input is added to the owner's children before kind 23 runs, and the run clears its
        // view.
        owner.children.add(input);
        run(23, input);
        assertNull(input.view);
        owner.keyboardVisible = true;
        run(24, new KeyboardStateChange(owner));
        assertTrue(owner.keyboardApplied);
        // The count goes from 1 to 2 because the MessageListHolder run above already triggered one
        // layout.
        assertEquals(2, owner.layoutCount);
        ChatController chat = new ChatController();
        run(25, chat);
        assertEquals(1, chat.refreshCount);
        SearchOverlay search = new SearchOverlay();
        search.searchController.query = "cat";
        search.searchController.visible = true;
        // Kind 27 clears the search query and hides the search.
        run(27, search);
        assertNull(search.searchController.getQuery());
        assertFalse(search.searchController.visible);
        MessageView message = new MessageView();
        run(28, new ViewHandle(message));
        assertTrue(message.closed);
        OverlayView overlay = new OverlayView();
        MessageView overlaid = new MessageView();
        overlay.handle = new ViewHandle(overlaid);
        // Kind 29 closes the view behind the overlay's handle and then drops the handle.
        run(29, overlay);
        assertTrue(overlaid.closed);
        assertNull(overlay.handle);
    }
}
