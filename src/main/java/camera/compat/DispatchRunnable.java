/*
 * Packs a deferred action into one Runnable. A target object, an argument object and an int value
 * are stored, and run switches on kind to decide what to do with them. Kinds 0 to 22 each cast
 * target and argument to fixed types and act on them, ranging from forwarding camera and listener
 * callbacks to saving a paint file and inserting or refreshing rows in list controllers. Every
 * other kind falls to the default sticker-set insertion. Several kinds compare value with a live
 * request id, counter or revision before acting.
 */
package camera.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.AudioManager;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.AnalyticsRecorder;
import analytics.AnalyticsSink;

import app.callback.ChatController;
import app.callback.ChatItem;
import app.callback.MediaGroup;
import app.callback.MemberItem;
import app.callback.MessagesState;

import com.jasonkhew96.pigeongramx.R;

import app.detection.ColorConverter;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import player.ExoPlayerImpl;

import navigation.ChatSource;
import navigation.HeaderHost;
import navigation.HeaderTabsView;
import navigation.TabSection;

import org.drinkless.tdlib.TdApi;
import org.thunderdog.challegram.Log;
import org.thunderdog.challegram.service.TGCallService;

import app.messages.InputView;
import app.messages.MessageListController;
import app.messages.MessagesAdapter;

import app.core.ResetRunnable;
import app.core.SectionedAdapter;
import app.core.TaskQueue;

import app.ui.decor.ChatFragment;
import app.ui.decor.ClickEvent;
import app.ui.decor.ItemHolder;
import app.ui.decor.LayoutRefresher;
import app.ui.decor.MemberController;
import app.ui.decor.MemberRightsController;
import app.ui.decor.MessageController;
import app.ui.decor.ProxyListController;
import app.ui.decor.StickersCallback;
import app.ui.decor.StickersController;
import app.ui.decor.TabsController;
import app.ui.decor.UrlArguments;

import app.emoji.DrawingUtils;
import app.emoji.ErrorUtils;
import app.config.ProxyEntry;
import callbacks.ResultDispatcher;
import dispatch.DispatchHandle;
import dispatch.DispatchReceiver;
import events.EventDispatcher;
import events.SessionListener;
import fileio.FileIO;
import lang.ChatSettings;
import listeners.ListenerEvent;
import listeners.ListenerHolder;
import listutil.Strings;
import paint.PaintAction;
import paint.PaintDocument;
import platform.CameraManagerCompatBaseImpl;
import search.SearchController;
import source.PeriodId;
import stats.DateRangeHeader;
import tdutil.FileUtils;
import calls.LanguagePackCallback;
import items.MediaItem;

/**
 * Runs one of several deferred actions, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

  /**
   * Selects how target, argument and value are cast and used. A target or argument of the wrong
   * type for the kind throws ClassCastException.
   */
  public final int kind;

  /**
   * Object the action runs on; its required type depends on kind.
   */
  public final Object target;
  /**
   * Second object, also cast to a type that depends on kind.
   */
  public final Object argument;
  /**
   * Its meaning depends on kind: an error code, a request id, a revision, an index, a file length
   * or a view id.
   */
  public final int value;

  /**
   * The three constructors differ only in parameter order and set the same four fields.
   */
  public DispatchRunnable(Object target, Object argument, int value, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
    this.value = value;
  }

  public DispatchRunnable(int value, Object target, Object argument, int kind) {
    this.kind = kind;
    this.value = value;
    this.target = target;
    this.argument = argument;
  }

  public DispatchRunnable(Object target, int value, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) target;
        CameraCaptureSession session = (CameraCaptureSession) argument;
        // value is passed as the aborted sequence id.
        wrapper.callback.onCaptureSequenceAborted(session, value);
        break;
      }
      case 1: {
        StateCallbackExecutorWrapper host = (StateCallbackExecutorWrapper) target;
        CameraDevice device = (CameraDevice) argument;
        // value is passed as the error code.
        host.callback.onError(device, value);
        break;
      }
      case 2:
        DispatchHandle handle = (DispatchHandle) target;
        // Delivers value and argument through the handle's receiver; kind 3 does the same on a
        // receiver given directly.
        handle.receiver.dispatch(value, argument);
        break;
      case 3:
        DispatchReceiver receiver = (DispatchReceiver) target;
        receiver.dispatch(value, argument);
        break;
      case 4: {
        CameraManagerCompatBaseImpl worker = (CameraManagerCompatBaseImpl) target;
        Pair pair = (Pair) argument;
        // The worker's payload must be an ExoPlayerImpl whose sink is an AnalyticsRecorder. pair
        // holds a boxed window index, unboxed here, and a PeriodId.
        AnalyticsSink sink = ((ExoPlayerImpl) worker.payload).analyticsSink;
        int windowIndex = (Integer) pair.first;
        PeriodId periodId = (PeriodId) pair.second;
        ((AnalyticsRecorder) sink).onSessionAcquired(windowIndex, periodId, value);
        break;
      }
      case 5: {
        EventDispatcher dispatcher = (EventDispatcher) target;
        SessionListener listener = (SessionListener) argument;
        int windowIndex = dispatcher.windowIndex;
        // The listener sees the acquire start before the acquired session, with the dispatcher's
        // window index and period id.
        listener.onAcquireStarted();
        listener.onSessionAcquired(windowIndex, dispatcher.periodId, value);
        break;
      }
      case 6: {
        CopyOnWriteArraySet holders = (CopyOnWriteArraySet) target;
        ListenerEvent event = (ListenerEvent) argument;
        // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners can change the set while
        // they are being invoked.
        for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) holders) {
          if (!holder.released) {
            // Released holders receive nothing, and a value of -1 records no flag.
            if (value != -1) {
              holder.flags.add(value);
            }
            holder.needsIterationEvent = true;
            event.invoke(holder.listener);
          }
        }
        break;
      }
      case 7: {
        MessageListController controller = (MessageListController) target;
        MessagesState state = (MessagesState) argument;
        // value is the revision captured earlier, and the last row is redrawn only when the state
        // has moved on. For example, captured 3 and current 4 triggers the redraw.
        if (value != state.getRevision()) {
          MessagesAdapter adapter = controller.adapter;
          adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
        break;
      }
      case 8: {
        ChatController controller = (ChatController) target;
        View view = (View) argument;
        // A response for an older request leaves the screen as it is.
        if (value == controller.pendingRequestId) {
          controller.hideProgress();
          controller.showHint(view, ChatSettings.getString(
              R.string.InstantViewUnsupported));
        }
        break;
      }
      case 9: {
        SearchController controller = (SearchController) target;
        String query = (String) argument;
        // Only the newest request sends. The preview for the input's current text is answered to a
        // ResultDispatcher holding the controller, request id and query.
        if (controller.requestId == value) {
          controller.tdlib.client()
              .send(new TdApi.GetWebPagePreview(((InputView) controller.input).getText(true)),
                  new ResultDispatcher(controller, value, query, 4));
        }
        break;
      }
      case 10: {
        PaintDocument document = (PaintDocument) target;
        File file = (File) argument;
        RandomAccessFile output = null;

        try {
          output = new RandomAccessFile(file, "rw");
          // Sizes the file to value bytes, then writes the action count and each action from the
          // start.
          output.setLength((long) value);
          FileIO.writeInt(output, document.actions.size());
          for (PaintAction action : (ArrayList<PaintAction>) document.actions) {
            action.writeTo(output);
          }
        } catch (Throwable e) {
          // Failures are only logged, and the close below still runs.
          Log.w("Cannot save paint file: %s", e, file.getName());
        }

        // output stays null when opening failed, leaving nothing to close.
        if (output != null) {
          try {
            output.close();
          } catch (Throwable e) {
            Log.w(e);
          }
        }
        break;
      }
      case 11: {
        LanguagePackCallback callback = (LanguagePackCallback) target;
        AudioManager audioManager = (AudioManager) argument;
        // Acts only while the service's instance counter still equals value. A null callback skips
        // the release, and any error is swallowed.
        if (value == TGCallService.instanceCounter) {
          try {
            if (callback != null) {
              callback.release(true);
            }

            Log.d(2, "AudioManager.setMode(AudioManager.MODE_NORMAL) (in onDestroy, delayed)",
                new Object[0]);
            audioManager.setMode(AudioManager.MODE_NORMAL);
          } catch (Throwable e) {
          }
        }
        break;
      }
      case 12: {
        TaskQueue queue = (TaskQueue) target;
        Runnable runnable = (Runnable) argument;
        // value and runnable are handed to the queue as they are.
        queue.schedule(value, runnable);
        break;
      }
      case 13: {
        SectionedAdapter adapter = (SectionedAdapter) target;
        Runnable runnable = (Runnable) argument;
        // pendingCount grows by value before acquire(0) is checked. A result of 0 defers runnable
        // through a ResetRunnable on the adapter's queue; otherwise runnable, if not null, runs
        // now.
        adapter.pendingCount += value;
        if (adapter.acquire(0) == 0) {
          adapter.queue.schedule(value, new ResetRunnable(1, runnable, adapter));
        } else if (runnable != null) {
          runnable.run();
        }
        break;
      }
      case 14: {
        MediaItem item = (MediaItem) target;
        String name = (String) argument;
        // Finds the row of the delete-all button; the result is -1 when that row is absent, and
        // then nothing changes.
        int position = ((ItemHolder) item.adapter).indexOfViewById(R.id.btn_deleteAll, -1);
        if (position != -1) {
          // The row is redrawn only when updateText reports that the plural text for value and
          // name changed.
          if (((ItemHolder) item.adapter).getItem(position).updateText(
              ChatSettings.plural(R.string.DeleteXMoreFrom, value, name))) {
            ((ItemHolder) item.adapter).notifyItemChanged(position);
          }

        }
        break;
      }
      case 15: {
        MemberController controller = (MemberController) target;
        TdApi.DateRange range = (TdApi.DateRange) argument;
        // start is the first new row, so the insert notice covers exactly what is appended below.
        int start = controller.adapter.items.size();
        ClickEvent header = new ClickEvent(106);
        header.data = new DateRangeHeader(value, range);
        controller.adapter.items.add(header);

        for (int i = 0; i < controller.messages.size(); ++i) {
          controller.adapter.items
              .add(new ClickEvent(i == 0 ? 2 : 11, i == 0 ? 0 : R.id.separator));
          ClickEvent message = new ClickEvent(121, R.id.btn_messageMore);
          message.data = controller.messages.get(i);
          controller.adapter.items.add(message);
        }

        Strings.addItem(3, controller.adapter.items);
        controller.adapter.notifyItemRangeInserted(start, controller.adapter.items.size() - start);
        controller.onContentLoaded();
        break;
      }
      case 16: {
        TabsController controller = (TabsController) target;
        ChatFragment fragment = (ChatFragment) argument;
        ChatSource pending = controller.pendingController;
        // Applies only if value is still the pending tab and the fragment is still the pending
        // controller.
        if (controller.pendingTab == value && pending == fragment) {
          if (controller.pendingTab == value) {
            // Pending state is cleared first. The old tab is then restyled and its theme listener
            // removed, before the new tab gets colour 25 and its own listener; tab 0 with
            // highlightFirst gets the plain text colour instead.
            controller.pendingTab = -1;
            controller.pendingController = null;
            ((TextView) controller.tabsLayout.getChildAt(1))
                .setTextColor(controller.highlightFirst ? ColorConverter.getColor(25)
                    : ColorConverter.textColor());
            TextView tab = (TextView) controller.tabsLayout.getChildAt(controller.selectedTab);
            tab.setTextColor(ColorConverter.textColor());
            controller.applyTabStyle(tab);
            controller.removeThemeListener(tab);
            controller.selectedTab = value;
            tab = (TextView) controller.tabsLayout.getChildAt(value);
            tab.setTextColor(
                controller.selectedTab == 0 && controller.highlightFirst ? ColorConverter.textColor()
                    : ColorConverter.getColor(25));
            controller.applyTabStyle(tab);
            controller.addThemeTextColorListener(25, tab);
            HeaderTabsView headerView = ((HeaderHost) controller.headerView).getTopView();
            String title = ChatSettings.getString(controller.getTitleRes()).toUpperCase();
            TabSection oldSection = (TabSection) headerView.sections.get(0);
            TabSection newSection = new TabSection(title);
            headerView.sections.set(0, newSection);
            headerView.onSectionsChanged();
            // Swaps the old section's width for the new one. For example, total 300, padding 10,
            // old width 80 and new width 100 give 300 - 100 + 120 = 320, and with two sections
            // each section is 160 wide.
            headerView.totalWidth -= headerView.sectionPadding * 2 + oldSection.width;
            newSection.measure(DrawingUtils.getTextPaint14(ColorConverter.headerTextColor(), newSection.text));
            headerView.totalWidth += headerView.sectionPadding * 2 + newSection.width;
            headerView.sectionWidth = headerView.totalWidth / headerView.sections.size();
            headerView.scrollOffset = 0;
            headerView.requestLayout();
            headerView.invalidate();
            ChatSource current = controller.pager.getController(0);
            // The page-0 controller is replaced only if one exists: the old one is removed and
            // destroyed, and the pending one is attached and put in its place.
            if (current != null) {
              controller.pager.controllers.remove(0);
              current.destroy();
              pending.parentController = controller;
              pending.attachTo(controller);
              controller.pager.controllers.put(0, pending);
              controller.pager.notifyDataSetChanged();
            }

            // The header is reset only if page 0 is showing.
            if (controller.getCurrentPage() == 0) {
              controller.resetHeader(null);
            }
          }

          controller.updateTabState(0, true);
        }
        break;
      }
      case 17: {
        MessageController controller = (MessageController) target;
        TdApi.HttpUrl url = (TdApi.HttpUrl) argument;
        // value is the pressed button id. Any id other than copy link opens the URL and closes the
        // dialog.
        if (value == R.id.btn_copyLink) {
          ErrorUtils.copyText(R.string.CopiedLink, url.url);
        } else {
          LayoutRefresher refresher = new LayoutRefresher(controller.context, controller.tdlib);
          refresher.setArguments(new UrlArguments(url.url));
          refresher.navigate();
          controller.dismiss();
        }
        break;
      }
      case 18:
        ((ItemHolder) target).addItems(value, (ClickEvent[]) argument);
        break;
      case 19:
        ((ItemHolder) target).setItem(value, (ClickEvent) argument);
        break;
      case 20: {
        ProxyListController controller = (ProxyListController) target;
        ProxyEntry entry = (ProxyEntry) argument;
        // Results for an older ping request are ignored.
        if (entry.pingRequestId == value) {
          int measuredCount = 0;
          int finishedCount = 0;
          long bestPing = -1L;
          for (ProxyEntry other : (ArrayList<ProxyEntry>) controller.entries) {
            long ping = other.ping;
            // A ping of 0 or more counts as both measured and finished and updates the minimum. A
            // ping of -3 counts as finished only, and any other negative ping counts as neither.
            if (ping >= 0L) {
              bestPing = bestPing == -1L ? ping : Math.min(bestPing, ping);
              finishedCount++;
              measuredCount++;
              continue;
            }
            if (ping == -3L) {
              finishedCount++;
            }
          }
          // Ranks are only shown once every entry has finished and more than one has a ping.
          boolean compare = measuredCount > 1 && finishedCount >= controller.entries.size();
          ProxyEntry current = controller.currentEntry;
          int currentRank;
          int bestRank;
          // Example: with pings 50, 80 and -3 and the current entry at 80, two are measured, all
          // three are finished and the best is 50. The current entry therefore gets rank 0 and the
          // entry at 50 gets rank 1. If the current entry had the best ping instead, it would take
          // rank 1 and the best rank would become 2.
          if (compare && current.ping >= 0L && current.ping <= bestPing) {
            currentRank = 1;
            bestRank = 2;
          } else {
            currentRank = 0;
            bestRank = 1;
          }
          // Rows are refreshed only when a rank changes, while the triggering entry's row is
          // always refreshed at the end.
          if (current.rank != currentRank) {
            current.rank = currentRank;
            controller.adapter.refreshItem(controller.indexOfEntry(current.id));
          }
          int index = 0;
          for (ProxyEntry other : (ArrayList<ProxyEntry>) controller.entries) {
            int rank = compare && other.ping >= 0L && other.ping == bestPing ? bestRank : 0;
            if (other.rank != rank) {
              other.rank = rank;
              controller.adapter.refreshItem(controller.positionOfEntry(index, other.id));
            }
            index++;
          }
          controller.adapter.refreshItem(controller.indexOfEntry(entry.id));
        }
        break;
      }
      case 21: {
        LayoutRefresher refresher = (LayoutRefresher) target;
        TdApi.Chat chat = (TdApi.Chat) argument;
        // Nothing happens until the chat list exists.
        if (refresher.chats != null) {
          ChatItem item = new ChatItem(refresher.tdlib, refresher.chatList, chat, false, null);
          item.prepare();
          item.highlighted = true;
          // The new chat, marked highlighted, goes in at index value both in the list and as a
          // type 60 adapter row keyed by chat id. Item decorations are then recomputed.
          refresher.chats.add(value, item);
          ItemHolder adapter = refresher.adapter;
          ClickEvent event = new ClickEvent(60, R.id.chat);
          event.data = item;
          event.longId = item.getChatId();
          adapter.addItem(value, event);
          refresher.listView.invalidateItemDecorations();
        }
        break;
      }
      case 22: {
        MemberRightsController controller = (MemberRightsController) target;
        MemberItem item = (MemberItem) argument;
        // The status is copied so that the unchanged original can be passed as the old status.
        TdApi.ChatMemberStatus status = FileUtils.copyStatus(item.member.status);
        int constructor = status.getConstructor();
        // Only creator and administrator statuses are changed; any other status returns without a
        // request. Anonymity is turned on exactly when value is the make-private button id.
        if (constructor != -160019714) {
          if (constructor != -70024163) {
            return;
          }
          ((TdApi.ChatMemberStatusAdministrator) status).rights.isAnonymous = value == R.id.btn_makePrivate;
        } else {
          ((TdApi.ChatMemberStatusCreator) status).isAnonymous = value == R.id.btn_makePrivate;
        }
        controller.tdlib.setMemberStatus(controller.chatId, item.getSenderId(), status, item.member.status, null);
        break;
      }
      // Handles every kind not listed above, including negative values.
      default: {
        // Any unlisted kind expects a StickersCallback target and a MediaGroup argument.
        StickersCallback callback = (StickersCallback) target;
        MediaGroup group = (MediaGroup) argument;
        StickersController controller = callback.controller;
        // Does nothing once the controller is destroyed, or before its set list exists.
        if (!controller.isDestroyed()) {
          ArrayList sets = controller.stickerSets;
          if (sets != null) {
            group.ownerList = sets;
            sets.add(value, group);
            // The first visible row and its top offset are saved before the insertion and restored
            // at the end, so content on screen does not jump.
            int firstPosition = ((LinearLayoutManager) controller.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            View firstView = controller.recyclerView.getLayoutManager().findViewByPosition(firstPosition);
            int offset = firstView != null ? firstView.getTop() : 0;
            ClickEvent item = new ClickEvent(23, R.id.btn_stickerSetInfo, 0, 0);
            item.longId = group.getId();
            int index = value;
            // When this is the only set and headerMode is non-zero, index moves by 2 and three
            // rows go in at it: the type 2 row, the set row and the type 3 row. For example, value
            // 0 fills positions 2 to 4. Otherwise the set row goes in after the sticker-set
            // offset.
            if (controller.stickerSets.size() == 1 && controller.headerMode != 0) {
              index += 2;
              Strings.insertItem(3, controller.adapter.items, index);
              controller.adapter.items.add(index, item);
              Strings.insertItem(2, controller.adapter.items, index);
              controller.adapter.notifyItemRangeInserted(index, 3);
            } else {
              int position = controller.getStickerSetsOffset() + index;
              controller.adapter.items.add(position, item);
              controller.adapter.notifyItemInserted(position);
            }
            ((LinearLayoutManager) controller.recyclerView.getLayoutManager()).scrollToPositionWithOffset(firstPosition, offset);
          }
        }
        break;
      }
    }

  }

}
