package app.callback;

import android.view.View;

import java.util.ArrayList;
import org.drinkless.tdlib.TdApi;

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

    public void refresh(boolean force) {
        refreshCount++;
    }

    public void applyKeyboardState() {
        keyboardApplied = keyboardVisible;
    }

    public void relayout() {
        layoutCount++;
    }

    public static final class State {
        public boolean locked;
    }

    public final State state = new State();

    public int contentHeight;

    public boolean canResize() {
        return contentView != null;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public void rebuild(boolean force) {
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
        messages.add(message);
    }
}
