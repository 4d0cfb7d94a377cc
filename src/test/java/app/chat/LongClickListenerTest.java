/*
 * Exercises LongClickListener in two modes. Mode 0 works on a sticker action button: it confirms
 * in a dialog and then sends the sticker to the chat set as the output chat. Mode 1 works on a
 * reaction: it sends a big reaction for the message and shows a popup anchored to the pressed
 * view, closing the controller's menu. Reads of the fake client's sent list are made under the
 * client's monitor, the same lock used while waiting for requests.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.callback.AppContext;
import app.callback.ReactionItem;
import app.core.FileView;
import app.core.GlobalState;
import app.core.Idle;
import app.theme.ReactionHolder;
import app.ui.decor.ViewController;

@RunWith(RobolectricTestRunner.class)
public class LongClickListenerTest {
    /**
     * Account 17 serves the reaction test; the sticker test uses its own account 19.
     */
    private final FileView session = GlobalState.instance().account(17);
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void stickerLongPressOpensStickerOptions() throws Exception {
        FileView session = GlobalState.instance().account(19);
        ActionButton button = new ActionButton(session.chatController());
        // With no state the long click is not consumed.
        assertFalse(new LongClickListener(button, 0, null).onLongClick(view));
        TdApi.Sticker sticker = new TdApi.Sticker();
        // File id 5 is what the sent message must carry as its InputFileId.
        sticker.sticker = new TdApi.File(5, 0, null);
        button.state = new ActionState(session, sticker, null, null);
        session.chatController().stickerOutputChatId = 77;
        // The press is consumed and opens a dialog; clicking its positive button is what sends the
        // sticker and closes the button.
        assertTrue(new LongClickListener(button, 0, button.state).onLongClick(view));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Idle.until(() -> {
            synchronized (session.client()) {
                return button.closed && !session.client().sent.isEmpty();
            }
        });
        synchronized (session.client()) {
            TdApi.SendMessage sent = (TdApi.SendMessage) session.client().sent.get(0);
            assertEquals(77, sent.chatId);
            assertEquals(5, ((TdApi.InputFileId) ((TdApi.InputMessageSticker) sent.inputMessageContent).sticker).id);
        }
    }

    @Test
    public void reactionLongPressTogglesAndShowsPopupOnce() throws Exception {
        AppContext context = new AppContext();
        context.client = session;
        context.message = new TdApi.Message();
        context.message.chatId = 5;
        context.message.id = 9;
        context.contentView = new View(RuntimeEnvironment.getApplication());
        // The content view is attached to a running activity so the popup has a window to anchor
        // to.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(context.contentView);
        ViewController controller = new ViewController(session, context);
        ReactionItem item = new ReactionItem(new TdApi.ReactionTypeEmoji("👍"));
        // The view spans 61 by 40 px; the expected popup position (30, 20) is half of each size
        // rounded down.
        view.layout(100, 400, 161, 440);
        view.measure(View.MeasureSpec.makeMeasureSpec(61, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        LongClickListener listener = new LongClickListener(new ReactionHolder(controller), 1, item);
        assertTrue(listener.onLongClick(view));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(new Point(30, 20), context.pendingPopup.position);
        assertTrue(controller.menuClosed);
        // Waits up to 300 times 10 ms, about 3 s, for the reaction request to appear.
        for (int i = 0; i < 300; i++) {
            synchronized (session.client()) {
                if (!session.client().sent.isEmpty()) break;
            }
            Thread.sleep(10);
        }
        synchronized (session.client()) {
            TdApi.AddMessageReaction sent = (TdApi.AddMessageReaction) session.client().sent.get(0);
            assertEquals(9, sent.messageId);
            assertTrue(sent.isBig);
        }

        // After clearing the popup and the menu flag, a second press on the same listener is still
        // consumed but creates no popup and leaves the menu open, which is the "once" in the test
        // name.
        context.pendingPopup = null;
        controller.menuClosed = false;
        assertTrue(listener.onLongClick(view));
        assertNull(context.pendingPopup);
        assertFalse(controller.menuClosed);
        // A holder with no controller still consumes the press; idling the main looper runs any
        // posted work so a failure there would surface in this test.
        assertTrue(new LongClickListener(new ReactionHolder(null), 1, item).onLongClick(view));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
