/*
 * Handles long presses in one of two modes, picked by kind. Kind 0 opens sticker options for the
 * button's sticker source and returns what the UI call reports. It returns false when there is no
 * source, so the press is not consumed. Every other kind toggles a reaction and returns true. It
 * first finds the pressed view's on-screen centre. Then it asks the reaction controller to accept
 * a key built from the message id and the reaction key. If the toggle succeeds, it shows a popup
 * at that centre unless popups are suppressed, and it closes the menu.
 */
package app.chat;

import android.graphics.Point;
import android.view.View;

import app.callback.ReactionPopup;
import app.callback.AppContext;
import app.callback.MultiResultHandler;
import app.callback.ReactionItem;

import app.theme.ReactionOwner;
import app.theme.ReactionHolder;

import app.data.ChatSource;

import app.common.CallbackListener;
import app.core.FileView;

import app.ui.decor.ViewController;
import app.camera.ResultHolder;

public final class LongClickListener implements View.OnLongClickListener {
    // Selects which behaviour this shared listener implements.
    public final int kind;
    public final Object owner;
    public final Object arg;

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                ActionButton actionButton = (ActionButton) this.owner;
                ChatSource source = actionButton.getStickerSource();
                if (source != null) {
                    ActionState actionState = (ActionState) this.arg;
                    FileView fileView = actionButton.fileView;
                    // The CallbackListener receives the button, the pressed view and the state,
                    // with code 9. The boolean from the UI call decides whether the long click is
                    // consumed.
                    return fileView.ui().showStickerOptions(source, actionButton.controller.getStickerOutputChatId(), true, new CallbackListener(actionButton, view, actionState, 9), null, null);
                }
                return handled;
            default:
                ReactionHolder reactionHolder = (ReactionHolder) this.owner;
                ReactionItem reactionItem = (ReactionItem) this.arg;
                ReactionOwner reactionOwner = reactionHolder.owner;
                if (reactionOwner != null) {
                    ViewController viewController = (ViewController) reactionOwner;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Centre in screen coordinates: a view at (100, 400) that measures 60×40 gives
                    // (130, 420).
                    int centerX = location[0] + (view.getMeasuredWidth() / 2);
                    int centerY = location[1] + (view.getMeasuredHeight() / 2);
                    AppContext appContext = viewController.appContext;
                    // Nothing below runs unless the controller accepts this message and reaction
                    // key for the view's anchor.
                    if (appContext.reactionManager.controller.tryHandle(appContext.message.id + reactionItem.getKey(), viewController.getAnchors().anchorFor(view))) {
                        ResultHolder resultHolder = new ResultHolder(10);
                        MultiResultHandler multiResultHandler = new MultiResultHandler(viewController, resultHolder, view, 28);
                        // The popup is created only when the toggle reports true. The menu closes
                        // either way once the controller has accepted the key.
                        if (appContext.reactions.toggle(reactionItem.type, true, true, multiResultHandler)) {
                            Point point = new Point(centerX, centerY);
                            ReactionPopup reactionPopup = new ReactionPopup(reactionItem, 2);
                            reactionPopup.position = point;
                            // When suppressed, the popup is neither stored as pending nor shown.
                            if (!appContext.suppressed) {
                                appContext.pendingPopup = reactionPopup;
                                appContext.showPopup(true);
                            }
                        }
                        viewController.closeMenu();
                    }
                }
                // Returns true even when the holder has no owner, so the long press is always
                // consumed in this mode.
                return true;
        }
    }

    public LongClickListener(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }
}
