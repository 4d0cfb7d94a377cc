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

/**
 * One class serves several callbacks. Each constructor fills the untyped fields, and each callback
 * casts them back to the types it expects. A task must only receive the callback that matches its
 * constructor, or a cast throws ClassCastException.
 */
public final class EventActionTask implements TaskRunner, org.drinkless.tdlib.b_2, ChatEventListener, ChatMemberListener {
    public final Object owner;
    public final Object payload;
    public final Object source;
    public final Object extra;
    public final int mode;

    public EventActionTask(EventsHost owner, RetryPlan payload, Iterable source, EventTarget extra, int mode) {
        this.owner = owner;
        this.payload = payload;
        this.source = source;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public final void onChatMemberMenuClick(int payload, SparseIntArray source) {
        ChatMenu owner = (ChatMenu) this.owner;
        int extra = this.mode;
        ChatMemberMenu mode = (ChatMemberMenu) this.payload;
        View view = (View) this.source;
        TdApi.ChatMember member = (TdApi.ChatMember) this.extra;

        // Throws NullPointerException at once if owner is null, before any work.
        owner.getClass();
        if (payload == R.id.btn_addMember) {
            int count = 0;
            // With no selection, count stays 0.
            if (source.size() > 0) {
                // Reuses payload to hold the chosen option id; an unrecognised id gives a count of
                // 0.
                payload = source.get(R.id.btn_addMember);
                byte limit;
                if (payload == R.id.btn_forwardLast100) {
                    limit = 100;
                } else if (payload == R.id.btn_forwardLast50) {
                    limit = 50;
                } else if (payload == R.id.btn_forwardLast15) {
                    limit = 15;
                } else {
                    limit = 0;
                }
                count = limit;
            }
            owner.addMember(extra, mode, view, member, count, false);
        }
    }

    @Override
    public final void onMessageClick(View data, ClickEvent event, TextView source, ItemHolder extra) {
        MediaMenu owner = (MediaMenu) this.owner;
        MediaItem[] mode = (MediaItem[]) this.payload;
        String data2 = (String) this.source;
        int data3 = this.mode;
        ChatItem data4 = (ChatItem) this.extra;

        owner.getClass();
        if (event.type == 7) {
            MediaItem item = mode[0];
            if (item != null) {
                MessageView messageView = (MessageView) item.messageView;
                // The loading flag keeps repeated clicks from scheduling duplicate tasks during
                // the 200 ms delay.
                if (messageView != null && !messageView.loading) {
                    messageView.setLoading(true);
                    ErrorUtils.postDelayed(new MessageTask(owner, data2, data3, data4, 10), 200L);
                }
            }
        }
    }

    @Override
    public final Object processEvents() {
        EventsHost host = (EventsHost) this.owner;
        RetryPlan item = (RetryPlan) this.payload;
        Iterable ids = (Iterable) this.source;
        EventTarget event = (EventTarget) this.extra;
        host.getClass();
        int act = item.action;
        CallbackItem worker = host.worker;
        EventStoreFactory scheduler = host.eventStoreFactory;
        // Action 2 counts a failed attempt. The increment and the purge share one transaction, so
        // both apply or neither does.
        if (act == 2) {
            EventStore factory = (EventStore) scheduler;
            factory.getClass();
            // With no ids, no statement is built.
            if (ids.iterator().hasNext()) {
                String updateSql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toSqlIdList(ids);
                SQLiteDatabase res;

                res = factory.getDatabase();
                res.beginTransaction();
                try {
                    res.compileStatement(updateSql).execute();
                    // Runs after the increment, so an event at 15 attempts reaches 16 here and is
                    // deleted.
                    String sql = "DELETE FROM events WHERE num_attempts >= 16";

                    res.compileStatement(sql).execute();
                    res.setTransactionSuccessful();
                } finally {
                    res.endTransaction();
                }
            }
            // Re-enqueued with the next attempt number, e.g. mode 3 gives 4.
            int attempt = this.mode + 1;
            ((Worker2) worker).enqueue(event, attempt, false);
        } else {
            EventStore factory = (EventStore) scheduler;
            factory.getClass();
            if (ids.iterator().hasNext()) {
                // This delete runs outside any transaction.
                String res = "DELETE FROM events WHERE _id in " + EventStore.toSqlIdList(ids);
                factory.getDatabase().compileStatement(res).execute();
            }
            if (item.action == 1) {
                // For example, now 1000 plus delayMs 500 stores 1500.
                long res = ((Clock) host.clock).now() + item.delayMs;
                factory.run(new EventSave(res, event, 1));
            }
            // Enqueues again from attempt 1 only when the check reports it should.
            if ((Boolean) factory.run(new EventStoreCheck(factory, event, 0))) {
                ((Worker2) worker).enqueue(event, 1, true);
            }
        }

        return null;
    }

    @Override
    public final void m(TdApi.Object object) {
        ChatController chatController = (ChatController) this.owner;
        AtomicInteger atomicInteger = (AtomicInteger) this.payload;
        SectionItem item = (SectionItem) this.source;
        int i = this.mode;
        Callback callback = (Callback) this.extra;

        chatController.getClass();
        // Several requests share this counter. Only the reply that brings it to zero posts the
        // result, so the result is posted once, on the main handler.
        if (atomicInteger.decrementAndGet() == 0) {
            ChatData chatData = chatController.chatData;
            TdApi.User user1 = chatData.appContext.client.users.getUser(item.firstUserId);
            AppContext appContext = chatData.appContext;
            TdApi.User user2 = appContext.client.users.getUser(item.secondUserId);
            appContext.client.getHandler().post(new UserIndexResult(chatController, i, user1, user2, item, callback));
        }
    }

    public EventActionTask(Object owner, Serializable payload, Object source, int mode, Object extra) {
        this.owner = owner;
        this.payload = payload;
        this.source = source;
        this.mode = mode;
        this.extra = extra;
    }

    public EventActionTask(ChatMenu owner, int mode, ChatMemberMenu payload, View source, TdApi.ChatMember extra) {
        this.owner = owner;
        this.mode = mode;
        this.payload = payload;
        this.source = source;
        this.extra = extra;
    }
}
