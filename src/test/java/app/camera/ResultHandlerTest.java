/*
 * Robolectric tests for ResultHandler, which is built from a target object, a boolean flag and an
 * int kind, and whose callbacks (onResult, onFactorChanged, onSendOptions, or its use as a
 * CallbackToFutureAdapter resolver) act on that target according to the kind. Each test builds a
 * fresh handler against one kind of target and checks the side effects: torch state, view
 * transforms, routed send options, stored file paths, cached background lists, sticker requests
 * and adapter rows. Tests whose effects are posted to the main looper pause or idle it through its
 * Robolectric shadow before asserting. Tests that reach the TDLib client poll its sent list with
 * awaitSent, because the requests arrive there asynchronously.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Message;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import app.core.AvatarSlot;
import app.core.BackgroundStore;
import app.core.ChatOpener;
import app.core.FileView;
import app.core.GlobalState;
import app.list.ListItem;
import app.messages.PageEntry;
import app.messages.PageView;
import app.messages.PagerView;
import app.palette.BackgroundItem;
import app.ui.decor.LayoutRefresher;
import app.ui.decor.SendTarget;
import app.ui.decor.StickerController;
import app.ui.decor.StickerSetAdapter;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls the client's sent list up to 200 times, 10 ms apart (about two seconds). Once it holds
     * at least count requests, returns a copy taken under the client lock, so later additions
     * can't change what the caller asserts on. Fails with the last size seen if the count is never
     * reached.
     */
    static List<TdApi.Function> awaitSent(Client client, int count) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            synchronized (client) {
                if (client.sent.size() >= count) {
                    return new ArrayList<>(client.sent);
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("client got " + client.sent.size() + " requests");
    }

    @Test
    public void torchResolverSetsTorchAndLabelsFuture() throws Exception {
        // Registers camera "0" with the shadow CameraManager so TorchController has a device to
        // switch. The executor only collects runnables, so nothing runs until the test runs it.
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        List<Runnable> queue = new ArrayList<>();
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(new ResultHandler(new TorchController(queue::add, manager, "0"), true, 0));
        // The adapter's toString includes the resolver's label, which reports the requested torch
        // state.
        assertTrue(future.toString().contains("enableTorch: true"));
        // Running the queued task switches the torch on and completes the future with null.
        queue.get(0).run();
        assertNull(future.get(1, TimeUnit.SECONDS));
        assertTrue(shadowOf(manager).getTorchMode("0"));
    }

    @Test
    public void pageTransformGrowsOrShrinksAndTurns() {
        PagerView page = new PagerView(app);
        // Traced values: with the flag true, a factor of 0.5 gives scale 1.5 and rotation 360.
        // With the flag false, 0.25 gives scale 0.7 and rotation -180.
        new ResultHandler(page, true, 0).onFactorChanged(0, 0.5f, 100, null);
        assertEquals(1.5f, page.getScaleX(), 1e-4);
        assertEquals(360f, page.getRotation(), 1e-4);
        new ResultHandler(page, false, 0).onFactorChanged(0, 0.25f, 100, null);
        assertEquals(0.7f, page.getScaleY(), 1e-4);
        assertEquals(-180f, page.getRotation(), 1e-4);
    }

    @Test
    public void sendOptionsGoToSendTargetForKind5ElseRefresher() {
        TdApi.MessageSendOptions options = new TdApi.MessageSendOptions();
        List<Object> calls = new ArrayList<>();
        // Kind 5 routes to the SendTarget and kind 1 to the refresher. The recorded values follow
        // the handler's own flag, not the second onSendOptions argument: flag true gives silent
        // true, and flag false gives enabled and animated false.
        new ResultHandler((SendTarget) (o, silent) -> calls.add(Arrays.asList("send", o, silent)), true, 5).onSendOptions(options, false);
        // Anonymous subclass records the refresh call instead of touching a layout.
        LayoutRefresher refresher = new LayoutRefresher(RuntimeEnvironment.getApplication(), null) {
            @Override
            public void refreshSendOptions(TdApi.MessageSendOptions o, boolean enabled, boolean animated) {
                calls.add(Arrays.asList("refresh", o, enabled, animated));
            }
        };
        new ResultHandler(refresher, false, 1).onSendOptions(options, true);
        assertEquals(Arrays.asList(Arrays.asList("send", options, true), Arrays.asList("refresh", options, false, false)), calls);
    }

    /**
     * Builds a TDLib file with only its id and local path set, which is all the handlers under
     * test read.
     */
    static TdApi.File file(int id, String path) {
        TdApi.File file = new TdApi.File();
        file.id = id;
        file.local = new TdApi.LocalFile();
        file.local.path = path;
        return file;
    }

    @Test
    public void avatarDownloadStoresPathAndNotifies() {
        // Account 3's big profile photo has file id 7 and an empty local path. An opener with an
        // avatar slot for account 3 is registered globally so the handler can reach it.
        FileView session = GlobalState.instance().account(3);
        TdApi.File big = file(7, "");
        session.profilePhoto = new TdApi.ProfilePhoto(null, big);
        ChatOpener opener = new ChatOpener(GlobalState.instance(), session);
        opener.avatar = new AvatarSlot(3);
        GlobalState.instance().openers.add(opener);
        // Pausing the main looper keeps posted messages queued, so hasMessages(5) can observe
        // them.
        shadowOf(Looper.getMainLooper()).pause();
        // File id 8 doesn't match the big photo's id 7, so nothing is stored and no message is
        // posted.
        new ResultHandler(session, true, 2).onResult(file(8, "/data/old.jpg"));
        assertEquals(false, session.getHandler().hasMessages(5));
        // The matching id 7 copies the path into the photo, the opener's avatar slot and the
        // "avatars" preferences under "3_big", then posts message 5 to the session handler.
        new ResultHandler(session, true, 2).onResult(file(7, "/data/a.jpg"));
        assertEquals("/data/a.jpg", big.local.path);
        assertEquals("/data/a.jpg", opener.avatar.bigPath);
        assertEquals("/data/a.jpg", app.getSharedPreferences("avatars", 0).getString("3_big", null));
        assertTrue(session.getHandler().hasMessages(5));
    }

    @Test
    public void backgroundsGoToStoreAndWaitingPages() {
        BackgroundStore store = new BackgroundStore(app);
        PageView page = new PageView();
        // Key 1 is waiting with one page entry and one null entry; the result must tolerate the
        // null.
        store.cache.put(1, new ArrayList<>(Arrays.asList(new PageEntry(page), null)));
        new ResultHandler(store, true, 4).onResult(new TdApi.Backgrounds(new TdApi.Background[] {new TdApi.Background(), new TdApi.Background()}));
        // Idling runs the posted delivery, which fills the store under key 1, hands that same list
        // to the page and empties the cache.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, store.store.get(1).size());
        assertSame(store.store.get(1), page.backgrounds);
        assertEquals(0, store.cache.size());
        // Items are built with the application context.
        assertSame(app, ((BackgroundItem) page.backgrounds.get(0)).context);
    }

    @Test
    public void stickerChainStoresRecentThenInstalledAndAsksNext() throws Exception {
        FileView session = GlobalState.instance().account(4);
        StickerController controller = new StickerController(session);
        TdApi.Sticker[] recent = {new TdApi.Sticker()}, installed = {new TdApi.Sticker(), new TdApi.Sticker()};
        // Flag true stores the Stickers result as the recent list and flag false as the installed
        // list, both by reference.
        new ResultHandler(controller, true, 6).onResult(new TdApi.Stickers(recent));
        assertSame(recent, controller.recentStickers);
        new ResultHandler(controller, false, 6).onResult(new TdApi.Stickers(installed));
        assertSame(installed, controller.installedStickers);
        // Account 4's client must receive GetRecentStickers with isAttached false, then
        // GetInstalledStickerSets for regular stickers, in that order.
        List<TdApi.Function> sent = awaitSent(session.client(), 2);
        assertEquals(false, ((TdApi.GetRecentStickers) sent.get(0)).isAttached);
        assertTrue(((TdApi.GetInstalledStickerSets) sent.get(1)).stickerType instanceof TdApi.StickerTypeRegular);
        // An Error result leaves the previously stored recent list in place.
        new ResultHandler(controller, true, 6).onResult(new TdApi.Error(404, "Not Found"));
        assertSame(recent, controller.recentStickers);
    }

    /**
     * Maps each item to its view type, or -1 when it carries a state, so a whole expected layout
     * fits in one int array.
     */
    private static int[] viewTypes(List<ListItem> items) {
        return items.stream().mapToInt(item -> item.state != null ? -1 : item.viewType).toArray();
    }

    @Test
    public void stickerSetListPlacesHeadersAndRows() {
        StickerSetAdapter adapter = new StickerSetAdapter(GlobalState.instance().account(5));
        adapter.primary = new TdApi.Sticker[] {new TdApi.Sticker(), new TdApi.Sticker(), new TdApi.Sticker()};
        adapter.secondary = new TdApi.Sticker[] {new TdApi.Sticker()};
        TdApi.StickerSetInfo set = new TdApi.StickerSetInfo(9, new TdApi.StickerTypeRegular(), 2, new TdApi.Sticker[] {new TdApi.Sticker()});
        TdApi.StickerSetInfo empty = new TdApi.StickerSetInfo(10, new TdApi.StickerTypeRegular(), 0, new TdApi.Sticker[0]);
        // Input: three primary stickers, one secondary sticker, set 9 with one listed sticker, and
        // an empty set 10.
        new ResultHandler(adapter, true, 7).onResult(new TdApi.StickerSets(new TdApi.StickerSetInfo[] {set, empty}));
        shadowOf(Looper.getMainLooper()).idle();
        List<ListItem> items = adapter.items;
        // Expected: a type-4 item, then groups starting at indexes 1, 5 and 8. Set 9's group holds
        // two state rows although it lists one sticker; the second row has no sticker but keeps
        // set id 9. The empty set adds no rows.
        assertArrayEquals(new int[] {4, 1, -1, -1, -1, 2, 11, -1, 2, -1, -1}, viewTypes(items));
        assertEquals(Arrays.asList(1, 5, 8), Arrays.asList(items.get(1).group.startIndex, items.get(5).group.startIndex, items.get(8).group.startIndex));
        assertEquals(3, adapter.sets.size());
        assertNull(items.get(10).state.sticker);
        assertEquals(9, items.get(10).state.setId);
        // The primary array is reset to null once the list is built.
        assertNull(adapter.primary);

        // With flag false and no sets, the whole list collapses to a single type-12 item.
        new ResultHandler(adapter, false, 7).onResult(new TdApi.StickerSets(new TdApi.StickerSetInfo[0]));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[] {12}, viewTypes(adapter.items));
    }
}
