/*
 * Packs the inputs for several callbacks into four untyped slots and one int, and each callback
 * casts the slots back to the types it expects. Which callback is valid depends on the constructor
 * used. A chat-member menu click can add a member with a chosen count. A message click can start a
 * delayed task. processEvents applies a retry plan to stored events. onResult waits until every
 * pending result has arrived, then posts a user lookup.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.callback.AppContext;
import app.callback.ChatController;
import app.callback.ChatData;
import app.callback.UserIndexResult;

import app.camera.EventSave;

import app.camera3.MessageTask;

import app.config.ChatItem;

import app.emoji.ErrorUtils;

import app.theme.MessageView;

import app.ui.decor.ChatMemberMenu;
import app.ui.decor.ChatMenu;
import app.ui.decor.ClickEvent;
import app.ui.decor.ItemHolder;
import app.ui.decor.MediaMenu;

import common.SectionItem;

import com.jasonkhew96.pigeongramx.R;

import target.EventTarget;

import retry.RetryPlan;

import util.Callback;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import storage.EventStore;
import storage.EventStoreCheck;
import storage.EventStoreFactory;

import scheduling.TaskRunner;

import time.Clock;

import listener.ChatEventListener;
import listener.ChatMemberListener;

import org.drinkless.tdlib.TdApi;

import media.MediaItem;

public final class EventActionTask implements TaskRunner, org.drinkless.tdlib.Client.ResultHandler, ChatEventListener, ChatMemberListener {
    /**
     * The meaning of each slot depends on the constructor that filled it; a callback invoked on a
     * task built for another fails at its casts.
     */
    public final Object owner;
    public final Object payload;
    public final Object source;
    public final Object extra;
    public final int number;

    /**
     * Builds a task for processEvents, which reads number as the attempt count of the event being
     * retried.
     */
    public EventActionTask(EventsHost owner, RetryPlan payload, Iterable source, EventTarget extra, int number) {
        this.owner = owner;
        this.payload = payload;
        this.source = source;
        this.extra = extra;
        this.number = number;
    }

    @Override
    public final void onChatMemberMenuClick(int id, SparseIntArray result) {
        ChatMenu owner = (ChatMenu) this.owner;
        int mode = this.number;
        ChatMemberMenu menu = (ChatMemberMenu) this.payload;
        View view = (View) this.source;
        TdApi.ChatMember member = (TdApi.ChatMember) this.extra;

        owner.getClass();
        // Only the add-member button acts; the choice stored under that key picks a count of 100,
        // 50 or 15, and an empty result keeps the count at 0.
        if (id == R.id.btn_addMember) {
            int count = 0;
            if (result.size() > 0) {
                // Reuses id to hold the chosen option id; an unrecognised id gives a count of
                // 0.
                id = result.get(R.id.btn_addMember);
                byte limit;
                if (id == R.id.btn_forwardLast100) {
                    limit = 100;
                } else if (id == R.id.btn_forwardLast50) {
                    limit = 50;
                } else if (id == R.id.btn_forwardLast15) {
                    limit = 15;
                } else {
                    limit = 0;
                }
                count = limit;
            }
            owner.addMember(mode, menu, view, member, count, false);
        }
    }

    @Override
    public final void onMessageClick(View view, ClickEvent event, TextView textView, ItemHolder holder) {
        MediaMenu owner = (MediaMenu) this.owner;
        MediaItem[] items = (MediaItem[]) this.payload;
        String argument = (String) this.source;
        int number = this.number;
        ChatItem chatItem = (ChatItem) this.extra;

        owner.getClass();
        // Only click events of type 7 are handled; items must hold at least one element, because
        // index 0 is read without a length check.
        if (event.type == 7) {
            MediaItem item = items[0];
            if (item != null) {
                MessageView messageView = (MessageView) item.messageView;
                // A view whose loading flag is already set is skipped; otherwise it is marked
                // loading before the task is posted to run after 200 ms.
                if (messageView != null && !messageView.loading) {
                    messageView.setLoading(true);
                    ErrorUtils.postDelayed(new MessageTask(owner, argument, number, chatItem, 10), 200L);
                }
            }
        }
    }

    @Override
    public final Object processEvents() {
        EventsHost host = (EventsHost) this.owner;
        RetryPlan plan = (RetryPlan) this.payload;
        Iterable ids = (Iterable) this.source;
        EventTarget event = (EventTarget) this.extra;
        host.getClass();
        int act = plan.action;
        UploadScheduler worker = host.worker;
        EventStoreFactory storeFactory = host.eventStoreFactory;
        // Action 2 records one failed attempt for the listed ids and drops any row that reaches 16
        // attempts, so a row at 15 is removed on this pass.
        if (act == 2) {
            EventStore store = (EventStore) storeFactory;
            store.getClass();
            // With no ids the SQL is skipped, but the event is still enqueued again below.
            if (ids.iterator().hasNext()) {
                String updateSql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toSqlIdList(ids);
                SQLiteDatabase database;

                database = store.getDatabase();
                // Both statements share one transaction; if either throws, endTransaction runs
                // without setTransactionSuccessful and Android rolls back both.
                database.beginTransaction();
                try {
                    database.compileStatement(updateSql).execute();
                    String sql = "DELETE FROM events WHERE num_attempts >= 16";

                    database.compileStatement(sql).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            // Re-enqueued with the next attempt number, e.g. number 3 gives 4.
            int attempt = this.number + 1;
            ((AlarmUploadScheduler) worker).enqueue(event, attempt, false);
        } else {
            // Any action other than 2 deletes the listed rows outright, without a transaction.
            EventStore store = (EventStore) storeFactory;
            store.getClass();
            if (ids.iterator().hasNext()) {
                String deleteSql = "DELETE FROM events WHERE _id in " + EventStore.toSqlIdList(ids);
                store.getDatabase().compileStatement(deleteSql).execute();
            }
            // Action 1 saves the event again at now plus delayMs, e.g. now 1000 and delay 500
            // gives 1500.
            if (plan.action == 1) {
                long nextTime = ((Clock) host.clock).now() + plan.delayMs;
                store.run(new EventSave(nextTime, event, 1));
            }
            // The event is enqueued as attempt 1 only when the check run returns true.
            if ((Boolean) store.run(new EventStoreCheck(store, event, 0))) {
                ((AlarmUploadScheduler) worker).enqueue(event, 1, true);
            }
        }

        // Always returns null; all effects go through the store and the scheduler.
        return null;
    }

    @Override
    public final void onResult(TdApi.Object object) {
        ChatController chatController = (ChatController) this.owner;
        AtomicInteger pending = (AtomicInteger) this.payload;
        SectionItem item = (SectionItem) this.source;
        int index = this.number;
        Callback callback = (Callback) this.extra;

        chatController.getClass();
        // Each result lowers the shared counter, and only the call that brings it to 0 continues,
        // e.g. with 3 pending, only the third result reaches the lookup.
        if (pending.decrementAndGet() == 0) {
            ChatData chatData = chatController.chatData;
            TdApi.User user1 = chatData.appContext.client.users.getUser(item.firstUserId);
            AppContext appContext = chatData.appContext;
            TdApi.User user2 = appContext.client.users.getUser(item.secondUserId);
            // The result object is posted to the client's handler rather than run here, so it
            // executes on that handler's thread.
            appContext.client.getHandler().post(new UserIndexResult(chatController, index, user1, user2, item, callback));
        }
    }

    /**
     * Fills the same slots in a general way, e.g. for onResult, which reads payload as the shared
     * counter and extra as the callback.
     */
    public EventActionTask(Object owner, Serializable payload, Object source, int number, Object extra) {
        this.owner = owner;
        this.payload = payload;
        this.source = source;
        this.number = number;
        this.extra = extra;
    }

    /**
     * Builds a task for onChatMemberMenuClick, which casts owner, payload, source and extra back
     * to the menu owner, menu, view and member.
     */
    public EventActionTask(ChatMenu owner, int number, ChatMemberMenu payload, View source, TdApi.ChatMember extra) {
        this.owner = owner;
        this.number = number;
        this.payload = payload;
        this.source = source;
        this.extra = extra;
    }
}
