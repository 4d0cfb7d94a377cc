/*
 * Holds the state of one screen: its content view and cached height, keyboard flags, refresh and
 * layout counters, the client and message used for reactions, and the messages received. Guard
 * drops repeated taps on the same key within 500 ms. Reactions adds or removes a reaction on the
 * stored message through the client.
 */
package app.callback;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class AppContext {
    public int flags;
    public boolean destroyed;
    public boolean keyboardVisible;
    public boolean keyboardApplied;
    public int layoutCount;
    public int refreshCount;
    public View contentView;
    public final ArrayList children = new ArrayList();

    public View getContentView() {
        return contentView;
    }

    /**
     * Only increments refreshCount; nothing is redrawn here.
     */
    public void refresh(boolean force) {
        refreshCount++;
    }

    /**
     * Copies the latest keyboardVisible value, so keyboardApplied lags behind it until this is
     * called.
     */
    public void applyKeyboardState() {
        keyboardApplied = keyboardVisible;
    }

    public void relayout() {
        layoutCount++;
    }

    public FileView client;
    public TdApi.Message message;
    public boolean suppressed;
    public ReactionPopup pendingPopup;
    public final ReactionManager reactionManager = new ReactionManager();
    public final Reactions reactions = new Reactions();

    /**
     * Needs contentView, and a pendingPopup whose position is set. The popup shows the reaction's
     * key as plain text at that position, measured from the window's top-left corner.
     */
    public void showPopup(boolean animated) {
        TextView label = new TextView(contentView.getContext());
        label.setText(pendingPopup.item.getKey());
        new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).showAtLocation(contentView, Gravity.NO_GRAVITY, pendingPopup.position.x, pendingPopup.position.y);
    }

    public static final class ReactionManager {
        public final Guard controller = new Guard();
    }

    public static final class Guard {
        private String lastKey;
        private long lastTime;

        /**
         * Synchronized, so calls from different threads share one last key and time. Every call is
         * recorded, even a rejected one. With one key, calls at 0, 300 and 700 ms return true,
         * false and false, because 700 is only 400 ms after 300.
         */
        public synchronized boolean tryHandle(String key, Object anchor) {
            long now = SystemClock.uptimeMillis();
            boolean repeated = key.equals(lastKey) && now - lastTime < 500;
            lastKey = key;
            lastTime = now;
            return !repeated;
        }
    }

    /**
     * An inner class, so it reads the outer client and message; both must be set before toggle is
     * called.
     */
    public final class Reactions {
        private final HashSet<String> chosen = new HashSet<>();

        public boolean toggle(TdApi.ReactionType type, boolean isBig, boolean updateRecent, Client.ResultHandler handler) {
            String key = new ReactionItem(type).getKey();
            // The local set picks the direction. A key not yet in the set sends AddMessageReaction
            // and returns true; a key already there is removed, sends RemoveMessageReaction and
            // returns false. The set starts empty, so it tracks only toggles made here.
            boolean added = chosen.add(key);
            if (added) {
                client.client().send(new TdApi.AddMessageReaction(message.chatId, message.id, type, isBig, updateRecent), handler);
            } else {
                chosen.remove(key);
                client.client().send(new TdApi.RemoveMessageReaction(message.chatId, message.id, type), handler);
            }
            return added;
        }
    }

    public static final class State {
        public boolean locked;
    }

    public final State state = new State();

    public int contentHeight;

    /**
     * True only once contentView exists, which rebuild, requestLayout and invalidate all
     * dereference.
     */
    public boolean canResize() {
        return contentView != null;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public void rebuild(boolean force) {
        // Caches the view's current height, which is 0 until the view has been laid out.
        contentHeight = contentView.getHeight();
    }

    public void requestLayout() {
        contentView.requestLayout();
    }

    public void invalidate() {
        contentView.invalidate();
    }

    public final ArrayList<TdApi.Message> messages = new ArrayList<>();

    public void handleMessage(TdApi.Message message, boolean incoming) {
        // Appends in arrival order and keeps duplicates.
        messages.add(message);
    }
}
