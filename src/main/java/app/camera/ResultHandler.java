/*
 * One class serves many callback interfaces, choosing its behaviour from an integer kind fixed at
 * construction. It casts a single untyped target to the type each kind expects and passes along
 * one boolean whose meaning changes per kind. The methods cover a page-change animation,
 * send-option forwarding, TDLib result handling and torch completer attachment. Results for avatar
 * files, backgrounds, stickers and sticker sets are copied into the target's fields or posted as
 * tasks. A handler whose kind does not match its target type fails with a ClassCastException at
 * the cast.
 */
package app.camera;

import android.os.Handler;
import android.os.Message;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import anim.Observer;
import anim.ObservedAnimator;
import appcheck.UiTask;
import app.callback.MediaGroup;
import app.callback.UserUtils;
import app.chat.ActionState;
import app.config.AppConfig;
import app.core.AvatarSlot;
import app.core.BackgroundStore;
import app.core.ChatOpener;
import app.core.FileView;
import app.core.ResponseHandler;
import app.emoji.ErrorUtils;
import files.FileUtils;
import app.functions.LanguagePackCallback;
import app.layout.StickerLayoutTask;
import app.list.ListItem;
import app.messages.PageEntry;
import app.messages.PageView;
import app.messages.PagerView;
import app.palette.BackgroundItem;
import app.ui.UiDispatcher;
import app.ui.decor.ChatSourceView;
import app.ui.decor.LayoutRefresher;
import app.ui.decor.ResponseTarget;
import app.ui.decor.SendTarget;
import app.ui.decor.StickerController;
import app.ui.decor.StickerSetAdapter;
import app.ui.decor.StickerSetLoader;

import java.util.ArrayList;
import java.util.List;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;
import org.thunderdog.challegram.Log;

public final class ResultHandler implements CallbackToFutureAdapter.Resolver, Observer, Client.ResultHandler, ResponseHandler {

    @Override
    public final void onFactorChanged(int position, float offset, float pageWidth, ObservedAnimator callback) {
        float rotation, turnDegrees;

        PagerView pager = (PagerView) this.target;
        final float ROTATE_START = 0.5f;

        float progress;
        float scale;

        // rises to 1 at the middle of the animation, then falls back to 0
        if (offset < ROTATE_START) {
            // Rising half: offset 0.25 gives progress 0.5.
            progress = offset / ROTATE_START;
        } else {
            // Falling half: offset 0.75 gives 1 - 0.25/0.5 = 0.5, and offset 1 gives 0, so the
            // pager ends at its normal size.
            progress = 1 - (offset - ROTATE_START) / (1 - ROTATE_START);
        }

        // Enabled grows the pager up to 1.5x and spins it forward; disabled shrinks it to 0.4x and
        // spins it backward. For example, offset 0.25 when enabled gives scale 1.25 and rotation
        // 180.
        if (this.enabled) {
            scale = 1 + progress * 0.5f;
            turnDegrees = 720;
        } else {
            scale = 1 - progress * 0.6f;
            turnDegrees = -720;
        }
        // Rotation is linear in offset rather than in progress, so a full transition always adds
        // two whole turns (plus or minus 720 degrees).
        rotation = turnDegrees * offset;

        pager.setScaleX(scale);
        pager.setScaleY(scale);
        pager.setRotation(rotation);
    }

    @Override
    public final void onSendOptions(TdApi.MessageSendOptions options, boolean disableMarkdown) {
        switch (this.kind) {
            case 5:
                ((SendTarget) this.target).sendWithOptions(options, this.enabled);
                break;

            default:
                ((LayoutRefresher) this.target).refreshSendOptions(options, this.enabled, false);
                break;
        }
    }

    @Override
    public final void onFactorChangeFinished(float totalScrollDistance, int thresholdHit, ObservedAnimator callback) {
    }

    @Override
    public final void onResult(TdApi.Object response) {
        switch (this.kind) {
            // Avatar download: enabled selects the big photo over the small one.
            case 2: {
                FileView target = (FileView) this.target;
                boolean big = this.enabled;
                int accountId = target.accountId;
                int constructor = response.getConstructor();
                switch (constructor) {
                    case 1263291956:
                        TdApi.File file = (TdApi.File) response;
                        if (UserUtils.isPhotoFile(file)) {
                            TdApi.ProfilePhoto photos = target.profilePhoto;
                            TdApi.File expected = null;
                            if (photos != null) {
                                expected = big ? photos.big : photos.small;
                            }
                            // Ignores files that no longer match the target's current profile
                            // photo, for example when the photo changed while the download was
                            // running.
                            if (expected == null || expected.id != file.id) {
                                break;
                            }
                            // Copies the downloaded state into the photo object the target holds
                            // so its file reflects the new local path.
                            FileUtils.copyFileState(file, expected);
                            ChatOpener opener = target.getOpener();
                            String finalPath = file.local.path;
                            AvatarSlot slot = opener.avatar;
                            // With a slot, the path is cached on it and stored under the slot's
                            // account. Without one, the opener's account is first resolved through
                            // AppConfig.
                            if (slot != null) {
                                if (big) slot.bigPath = finalPath;
                                else slot.smallPath = finalPath;
                                AvatarSlot.store(slot.accountId, finalPath, big);
                            } else {
                                AvatarSlot.store(AppConfig.resolveAccount(opener.accountId), finalPath, big);
                            }
                            // Notifies the target's handler with what 5, arg1 the account and arg2
                            // 1 for big or 0 for small.
                            Handler handler = target.getHandler();
                            handler.sendMessage(Message.obtain(handler,
                                    5, accountId, big ? 1 : 0));
                        }
                        break;
                    case -1679978726:
                        Log.e("Failed to load avatar, accountId:%d, big:%b", Integer.valueOf(accountId), Boolean.valueOf(big));
                        break;
                }
                break;
            }

            // Only reports the stored flag to the callback; the response itself is not inspected.
            case 3:
                ((LanguagePackCallback) this.target).accept(
                        this.enabled);
                break;

            case 4: {
                BackgroundStore backgroundStore = (BackgroundStore) this.target;
                // The boolean becomes the integer key 1 or 0 under which both the loaded list and
                // its pending waiters are filed.
                int isDark = this.enabled ? 1 : 0;
                int constructor = response.getConstructor();
                switch (constructor) {
                    case -1679978726:
                        ErrorUtils.report(response);
                        break;
                    case 724728704:
                        TdApi.Backgrounds backgrounds = (TdApi.Backgrounds) response;
                        List<BackgroundItem> result = new ArrayList<>(backgrounds.backgrounds.length);
                        for (TdApi.Background bg : backgrounds.backgrounds) {
                            result.add(new BackgroundItem(backgroundStore.context, bg));
                        }
                        List<PageEntry> waiters;
                        // Storing the list and removing the waiters under one lock on the store
                        // keeps the two steps from being separated. The UI posts below run after
                        // the lock is released.
                        synchronized (backgroundStore.store) {
                            backgroundStore.store.put(isDark, result);
                            // take the pending waiters for this key out of the cache
                            int index = backgroundStore.cache.indexOfKey(isDark);
                            if (index >= 0) {
                                waiters = (List<PageEntry>) backgroundStore.cache.valueAt(index);
                                backgroundStore.cache.removeAt(index);
                            } else {
                                waiters = null;
                            }
                        }
                        if (waiters != null) {
                            // Every waiter receives the same list through a UiTask; null entries
                            // are skipped.
                            for (PageEntry wrapper : waiters) {
                                if (wrapper != null) {
                                    PageView pageView = wrapper.view;
                                    UiDispatcher.shared().post(new UiTask(pageView, 26, result));
                                }
                            }
                        }
                        break;
                }
                break;
            }

            case 6: {
                StickerController controller = ((StickerController) this.target);
                int constructor = response.getConstructor();
                switch (constructor) {
                    case -1679978726:
                        ErrorUtils.report(response);
                        break;
                    case 1974859260:
                        TdApi.Sticker[] finalStickers = ((TdApi.Stickers) response).stickers;
                        // The lookup runs in two steps. A true-flagged handler stores
                        // recentStickers, then requests recent stickers again with a false-flagged
                        // handler of the same kind. That second result goes into installedStickers
                        // and starts the installed sticker set load.
                        final boolean recent = this.enabled;
                        if (recent) {
                            controller.recentStickers = finalStickers;
                            controller.fileView.client().send(new TdApi.GetRecentStickers(false), new ResultHandler(controller, false, 6));
                        } else {
                            controller.installedStickers = finalStickers;
                            controller.fileView.client().send(new TdApi.GetInstalledStickerSets(new TdApi.StickerTypeRegular()), new StickerSetLoader(controller, 3));
                        }
                        break;
                }
                break;
            }

            case 7: {
                StickerSetAdapter adapter = (StickerSetAdapter) this.target;
                boolean isCustom = this.enabled;
                int constructor = response.getConstructor();
                switch (constructor) {
                    case -1679978726:
                        ErrorUtils.report(response);
                        break;
                    case -1883828812:
                        TdApi.StickerSets sets = (TdApi.StickerSets) response;
                        TdApi.StickerSetInfo[] infos = sets.sets;
                        // The adapter's two sticker arrays are read and then cleared, so each pair
                        // is used for one list build only.
                        TdApi.Sticker[] local = adapter.primary;
                        TdApi.Sticker[] cloud = adapter.secondary;
                        List<MediaGroup> setsList = new ArrayList<>(infos.length);
                        List<ListItem> items = new ArrayList<>();
                        adapter.primary = null;
                        adapter.secondary = null;
                        // With no sets and no stickers at all, the list holds just one item of
                        // type 12.
                        if (infos.length == 0 && (local == null || local.length == 0) && (cloud == null || cloud.length == 0)) {
                            items.add(new ListItem(12));
                        } else {
                            int index, localCount, cloudCount;
                            // Starts at 1 because the type-4 item added next occupies position 0;
                            // index always holds the position of the next group header.
                            index = 1;
                            items.add(new ListItem(4));
                            localCount = local != null ? local.length : 0;
                            cloudCount = cloud != null ? cloud.length : 0;
                            FileView fav = adapter.fileView;
                            // Example: 3 local stickers give startIndex 1, the header at 1 and
                            // stickers at 2 to 4, leaving index at 5.
                            if (localCount > 0) {
                                MediaGroup group = new MediaGroup(local, false, localCount);
                                group.startIndex = index;
                                setsList.add(group);
                                items.add(new ListItem(1, group));
                                int remaining = localCount;
                                for (TdApi.Sticker sticker : local) {
                                    ActionState stickerState = new ActionState(fav, sticker, null, sticker.fullType);
                                    stickerState.flags |= 2;
                                    items.add(new ListItem(stickerState));
                                    // Breaks after count items, which equals the array length
                                    // here, so every sticker is listed.
                                    if (--remaining == 0) {
                                        break;
                                    }
                                }
                                index = index + localCount + 1;
                            }
                            if (cloudCount > 0) {
                                // In custom mode the cloud group has one more item after its
                                // header, so the next index skips an extra position.
                                int extra = isCustom ? 1 : 0;
                                MediaGroup group = new MediaGroup(cloud, false, cloudCount);
                                group.startIndex = index;
                                group.flags |= 32;
                                setsList.add(group);
                                items.add(new ListItem(2, group));  // 0x2
                                if (isCustom) {
                                    items.add(new ListItem(11, group));  // 0xb
                                }
                                int remaining = cloudCount;
                                for (TdApi.Sticker sticker : cloud) {
                                    ActionState stickerState = new ActionState(fav, sticker, null, sticker.fullType);
                                    stickerState.flags |= 0x2;
                                    items.add(new ListItem(stickerState));
                                    if (--remaining == 0) {
                                        break;
                                    }
                                }
                                // Example: starting at 5 with 2 cloud stickers, custom mode gives
                                // header 5, extra item 6, stickers 7 and 8, and index 9;
                                // non-custom gives 8.
                                index += cloudCount + (extra != 0 ? 2 : 1);
                            }
                            for (TdApi.StickerSetInfo stickerSetInfo : infos) {
                                MediaGroup sticker = new MediaGroup(fav, stickerSetInfo);
                                // Sets whose group flags come out as zero are left out entirely
                                // and do not advance index.
                                if (sticker.getFlags() != 0) {
                                    setsList.add(sticker);
                                    sticker.startIndex = index;
                                    items.add(new ListItem(2, sticker));
                                    // Adds one item per sticker in the set, using a cover where
                                    // one exists and null past the end of the covers array. Each
                                    // item carries the set id and the adapter as owner.
                                    for (int j = 0; j < stickerSetInfo.size; j++) {
                                        ActionState stickerState = new ActionState(fav, j < stickerSetInfo.covers.length ? stickerSetInfo.covers[j] : null, null, stickerSetInfo.stickerType);
                                        stickerState.setId = stickerSetInfo.id;
                                        stickerState.extra = null;
                                        stickerState.owner = adapter;
                                        items.add(new ListItem(stickerState));
                                    }
                                    index += stickerSetInfo.size + 1;
                                }
                            }
                        }
                        // The built groups, lists and original sticker arrays are handed to the
                        // adapter as one layout task.
                        adapter.runTask(new StickerLayoutTask(adapter, setsList, local, cloud, isCustom, items), null);
                        break;
                }
                break;
            }

            case 8: {
                ChatSourceView view = (ChatSourceView) this.target;
                final boolean originalMessage = this.enabled;
                // Wraps the response in an ObjectTask of kind 16 and runs it on the view, keeping
                // the flag for the original-message choice.
                view.runTask(new ObjectTask(view, response, originalMessage, 16), null);
                break;
            }

            default: {
                // Any kind without its own case, including 0 and 1, forwards the raw response to a
                // ResponseTarget together with the flag.
                ResponseTarget popup = (ResponseTarget) this.target;
                final boolean filter = this.enabled;
                popup.handleResponse(response, filter);
                break;
            }
        }
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        TorchController controller = (TorchController) this.target;
        boolean enabled = this.enabled;

        controller.executor.execute(new ObjectTask(controller, completer, enabled, 0));

        return "enableTorch: " + enabled;
    }

    /**
     * Picks the branch in onResult and onSendOptions. The other callbacks ignore it and assume
     * their own target type.
     */
    public final int kind;
    /**
     * Holds a different type per use: PagerView, FileView, BackgroundStore, StickerController,
     * StickerSetAdapter, ChatSourceView, TorchController and others. Each method casts it without
     * a check.
     */
    public final Object target;
    /**
     * One flag with a per-kind meaning: big avatar, dark backgrounds, recent stickers, custom
     * sets, original message, filter, or torch on.
     */
    public final boolean enabled;

    public ResultHandler(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

}
