/*
 * Performs one of several chat, camera or executor actions, chosen by kind: kinds 0 to 6 each have
 * a case, and every other value goes to the default, which upgrades or links a group. The untyped
 * target, arg and extra fields are cast to the types each branch expects. The long id is read per
 * branch as a chat id, a generation id, a timestamp or a value passed on to another runnable.
 * Several branches drop their work when the captured chat id no longer matches the current one.
 */
package app.camera3;

import android.os.SystemClock;

import java.util.concurrent.Executor;

import app.screen.ChatSource;

import org.drinkless.tdlib.TdApi;

import app.messages.SponsoredState;
import app.messages.MessageTask;
import app.messages.MessageHost;
import app.messages.SponsoredTask;

import app.core.FileView;
import app.core.DefaultThemeUtil;
import app.core.BankCardCallback;
import app.core.ChatController;
import app.core.MessageCallback;
import app.core.ConvertCallback;

import app.ui.decor.ChatMenu;
import app.ui.decor.MessageController;
import app.ui.decor.ResultCallback;

import app.callback.ChatCell;
import app.callback.ChatItem;
import app.callback.DraftRequest;
import app.callback.ChatSummary;
import app.callback.UserUtils;
import app.callback.ChatCellRunnable;

import app.handler.Callback;

import app.anim.ChatPosition;
import anim.ChatAnimator;

import app.motion.AnimUtil;

import app.emoji.DensityUtils;
import app.emoji.FontUtil;

import app.text.TextPainter;
import app.text.TextLayout;
import app.text.TextLayoutFactory;

import app.drawing.BackgroundDrawer;

import app.generation.AnimationState;

import app.util.FileUtil;

import app.detection.ChatTypes;

import app.errors.UnsupportedException;

import app.textutil.FileUtils;

import futures.FutureCompleter;

import camera.compat.InitRunnable;

import app.tasks.ExecutorRunnable;

import app.owner.CancellableFuture;

import app.post.PostTask;

import app.executor.ExecutorTask;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch; the three typed constructors fix it at 4, 1 or 6, and the general
     * constructor accepts any value.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final long id;
    public final Object extra;

    /**
     * The caller must pair kind with objects of the types that branch casts to, or run throws
     * ClassCastException.
     */
    public TaskRunnable(int kind, long id, Object target, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.id = id;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraHost host = (CameraHost) this.target;
                Executor executor = (Executor) this.arg;
                FutureCompleter completer = (FutureCompleter) this.extra;
                // Initialization is not run here; it is handed to the given executor together with
                // the host's context and this id.
                executor.execute(new InitRunnable(host, host.context, executor, completer, this.id, 1));
                return;
            }
            case 1: {
                Executor executor = (Executor) this.arg;
                CancellableFuture owner = (CancellableFuture) this.target;
                FutureCompleter completer = (FutureCompleter) this.extra;
                // Same pattern as kind 0: this only schedules an ExecutorRunnable carrying the
                // owner, completer and id.
                executor.execute(new ExecutorRunnable(owner, completer, this.id, 0));
                return;
            }
            case 2: {
                MessageTask task = (MessageTask) this.target;
                ChatSource source = (ChatSource) this.arg;
                ChatItem item = (ChatItem) this.extra;
                // Once the task reports done, nothing is opened.
                if (!task.isDone()) {
                    MessageHost host = task.host;
                    MessageHost.prepare(host);
                    ChatController controller = host.parent.fileView().chatController();
                    MessageCallback callback = new MessageCallback();
                    callback.init();
                    FileView fileView = host.parent.fileView();
                    // id is the chat identifier here; it is mapped through the FileView for the
                    // draft request and passed unmapped to open.
                    long chatId = fileView.mapChatId(this.id);
                    String text = item.getText();
                    callback.request = new DraftRequest(chatId, text, false);
                    controller.open(source, this.id, callback);
                }
                return;
            }
            case 3: {
                SponsoredTask task = (SponsoredTask) this.target;
                TdApi.Object object = (TdApi.Object) this.arg;
                Callback callback = (Callback) this.extra;
                SponsoredState state = task.state;
                // Loading flags are reset before any check, so the state is cleared even when the
                // result is dropped below.
                state.loading = false;
                state.pendingRequest = null;
                TdApi.SponsoredMessages messages;
                // A matching constructor id means the object is used as the sponsored list;
                // otherwise, when test ads are enabled, a one-message placeholder is built, and if
                // they are not, messages stays null.
                if (object.getConstructor() == -537674389) {
                    messages = (TdApi.SponsoredMessages) object;
                } else if (task.state.fileView.settings().isTestAdsEnabled()) {
                    // Test mode: show a placeholder sponsored message from the current user
                    FileView fileView = task.state.fileView;
                    TdApi.SponsoredMessage message = new TdApi.SponsoredMessage();
                    message.sponsorChatId = fileView.currentUser.id;
                    message.messageId = 1L;
                    TdApi.FormattedText text = new TdApi.FormattedText("Test ad message (from user/channel)", null);
                    TdApi.MessageText content = new TdApi.MessageText(text, null);
                    message.content = content;
                    messages = new TdApi.SponsoredMessages(new TdApi.SponsoredMessage[]{message}, 0);
                } else {
                    messages = null;
                }
                boolean sameChat;
                // The result, including a null list, is delivered only if the state still points
                // at the chat this request was made for.
                if (task.state.chatId() != this.id) {
                    sameChat = false;
                } else {
                    sameChat = true;
                }
                if (sameChat) {
                    callback.onResult(messages);
                }
                return;
            }
            case 4: {
                ChatCell cell = (ChatCell) this.target;
                TdApi.Chat chat = (TdApi.Chat) this.arg;
                BankCardCallback listener = (BankCardCallback) this.extra;
                // size sets both the avatar radius and the title width; if it were 8, the radius
                // would be the scaled value of 4.
                int size = DefaultThemeUtil.scaledSize(8.0F, 2, cell.sizeMode);
                ChatSource source = cell.source;
                cell.chatInfo = source.fileView.chatInfo(chat.id);
                float radius = DensityUtils.scale((float) size / 2.0F);
                FileView fileView = source.fileView;
                ChatSummary summary = fileView.chatSummary(chat, false);
                cell.position = new ChatPosition(radius, summary);
                cell.view.attach(cell);
                CharSequence title = fileView.titles.titleOf(chat);
                String s = title.toString();
                // The title painter is a shared static, created on first use with 12-unit text, so
                // later cells reuse it.
                if (ChatCell.titlePainter == null) {
                    ChatCell.titlePainter = new TextPainter(FontUtil.defaultPaints());
                    ChatCell.titlePainter.setTextSize(12.0F, false);
                }
                TextLayout layout = new TextLayout(s, ChatCell.titlePainter, cell.parent.itemListener);
                // Title entities are rebuilt from the title text using the supplied listener, and
                // maxLines 1 keeps the title on one line.
                layout.entities = TextLayoutFactory.create(fileView, title.toString(), UserUtils.findEntities(title, false), listener);
                layout.linkTarget = null;
                layout.maxLines = 1;
                cell.titleLayout = layout;
                // The width subtracts the left offset, the larger of the right offset and the
                // badge width in dp, 12 dp when there is an icon, and size; with width 400, left
                // 72, right 40, badge 30, icon 12 and size 8, this gives 400 - 72 - 40 - 12 - 8 =
                // 268.
                layout.layout(cell.width - cell.leftOffset() - Math.max(cell.rightOffset(false), DensityUtils.dp(cell.badgeWidth)) - (cell.hasIcon ? DensityUtils.dp(12.0F) : 0) - size);
                // id is a start time on the uptime clock; with id 1000, a run at 1080 is past 50
                // ms and animates if the view is visible and its source focused, while a run at
                // 1030 only invalidates.
                if (cell.view.isVisible() && source.isFocused() && SystemClock.uptimeMillis() - this.id > 50L) {
                    cell.animator = new ChatAnimator(0, new ChatCellRunnable(cell, 0), AnimUtil.DECELERATE, 180L);
                    cell.animator.start(null, true, true);
                } else {
                    BackgroundDrawer.invalidate(cell.view);
                }
                return;
            }
            case 5: {
                AnimationState state = (AnimationState) this.target;
                String name = (String) this.arg;
                String destination = (String) this.extra;
                // A matching name stores the generation id and destination and updates the state;
                // a mismatch instead tells the client to finish that generation with an error.
                if (FileUtil.equal(name, state.expectedName)) {
                    state.generationId = this.id;
                    state.destination = destination;
                    state.update(0);
                } else {
                    state.fileView.client().send(new TdApi.FinishFileGeneration(this.id, new TdApi.Error()), state.fileView.handler);
                }
                return;
            }
            case 6: {
                MessageController controller = (MessageController) this.target;
                TdApi.DraftMessage draft = (TdApi.DraftMessage) this.arg;
                TdApi.Object result = (TdApi.Object) this.extra;
                boolean sameChat;
                // Nothing happens unless the controller still shows the chat whose id was
                // captured.
                if (controller.chatId() != this.id) {
                    sameChat = false;
                } else {
                    sameChat = true;
                }
                if (!sameChat) {
                    return;
                }
                TdApi.DraftMessage current = controller.draft();
                // Only react when the draft did not change in the meantime
                boolean ok = true;
                // Different draft objects still count as unchanged when both exist with equal
                // date, reply id and content; a null on one side, a differing field or differing
                // content types end the run.
                if (current != draft) {
                    if (current != null && draft != null && current.date == draft.date && current.replyToMessageId == draft.replyToMessageId) {
                        TdApi.InputMessageContent content = current.inputMessageText;
                        TdApi.InputMessageContent otherContent = draft.inputMessageText;
                        boolean same;
                        if (content != otherContent) {
                            if (content != null && otherContent != null && content.getConstructor() == otherContent.getConstructor()) {
                                String description;
                                // Only text drafts are compared; two contents of the same non-text
                                // type throw UnsupportedException carrying the content's
                                // description.
                                if (content.getConstructor() != 247050392) {
                                    description = content.toString();
                                    description = "An operation is not implemented: ".concat(description);
                                    throw new UnsupportedException(description);
                                }
                                TdApi.FormattedText text = ((TdApi.InputMessageText) content).text;
                                TdApi.InputMessageText otherText = (TdApi.InputMessageText) otherContent;
                                // Text drafts match when the formatted text and both the
                                // clearDraft and disableWebPagePreview flags agree.
                                if (!FileUtils.textEquals(text, otherText.text, false) || ((TdApi.InputMessageText) content).clearDraft != otherText.clearDraft || ((TdApi.InputMessageText) content).disableWebPagePreview != otherText.disableWebPagePreview) {
                                    same = false;
                                } else {
                                    same = true;
                                }
                            } else {
                                same = false;
                            }
                        } else {
                            same = true;
                        }
                        if (!same) {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                }
                if (!ok) {
                    return;
                }
                // A result with the message constructor id is shown as a message; any other result
                // only refreshes the draft.
                if (result.getConstructor() == 991863559) {
                    controller.showMessage((TdApi.Message) result, false, false);
                } else {
                    controller.updateDraft(false);
                }
                return;
            }
            // Any kind outside 0 to 6 lands here, with id read as the chat id.
            default: {
                ChatMenu menu = (ChatMenu) this.target;
                ChatSource source = (ChatSource) this.arg;
                TdApi.SupergroupFullInfo fullInfo = (TdApi.SupergroupFullInfo) this.extra;
                ConvertCallback callback = new ConvertCallback(menu, 4, source);
                long chatId = this.id;
                // A basic group is first upgraded to a supergroup, and the response goes to a
                // ResultCallback for this menu; otherwise the linked chat from the full info is
                // handled through a posted task, and a null full info does nothing.
                boolean basicGroup = ChatTypes.isBasicGroup(chatId);
                FileView fileView = menu.fileView;
                if (basicGroup) {
                    fileView.client().send(new TdApi.UpgradeBasicGroupChatToSupergroupChat(chatId), new ResultCallback(menu, 18, callback));
                } else if (fullInfo != null) {
                    ChatController controller = fileView.chatController();
                    long linkedChatId = fullInfo.linkedChatId;
                    PostTask task = new PostTask(menu, linkedChatId, chatId, callback, 13);
                    controller.post(task);
                }
                return;
            }
        }
    }

    /**
     * id is compared with SystemClock.uptimeMillis in run, so it is read as a timestamp on that
     * clock.
     */
    public TaskRunnable(long id, TdApi.Chat chat, ChatCell cell, BankCardCallback listener) {
        this.kind = 4;
        this.target = cell;
        this.arg = chat;
        this.extra = listener;
        this.id = id;
    }

    /**
     * Builds a kind 1 runnable, which schedules an ExecutorRunnable on the executor when run.
     */
    public TaskRunnable(Executor executor, ExecutorTask task, FutureCompleter completer, long id) {
        this.kind = 1;
        this.arg = executor;
        this.target = task;
        this.extra = completer;
        this.id = id;
    }

    /**
     * Builds a kind 6 runnable; id is the chat id checked against the controller before the draft
     * comparison.
     */
    public TaskRunnable(MessageController controller, long id, TdApi.DraftMessage draft, TdApi.Object result) {
        this.kind = 6;
        this.target = controller;
        this.id = id;
        this.arg = draft;
        this.extra = result;
    }
}
