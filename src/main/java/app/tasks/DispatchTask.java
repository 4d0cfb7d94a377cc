/*
 * Packs a kind code, a target, two payload objects and a boolean into one Runnable, so that many
 * unrelated callbacks can be posted through a single class. run() switches on kind, casts target,
 * first and second to the types that branch expects, and acts on them. The branches fill list
 * sections, forward messages, start searches, mark GIF state, merge paged results, open chats,
 * apply drafts, index contacts, update sticker groups, resolve date lookups and bind downloads.
 * Kinds 0 to 11 each have a branch, and any other kind reaches the download branch. The fields are
 * final, so a task carries one fixed request, and argument types that do not match the kind
 * surface as ClassCastException only when run() executes.
 */
package app.tasks;

import app.callback.AppContext;
import app.callback.ContactItem;
import app.callback.DraftRequest;
import app.callback.MediaGroup;
import app.callback.UserIndexResult;

import app.camera.ChatOpenTask;

import app.core.ChatController;
import app.core.ChatListener;
import app.core.ChatOpener;
import app.core.ChatQueue;
import app.core.ChatRef;
import app.core.ChatTask;
import app.core.FileDownload;
import app.core.FileLoader;
import app.core.FileView;
import app.core.PageRequest;
import app.core.Update;
import app.core.UpdateListener;

import app.emoji.ErrorUtils;
import app.emoji.PhoneUtils;

import app.sorting.SortingComparator;

import app.theme.StickerSectionView;

import app.ui.decor.ChatMemberMenu;
import app.ui.decor.MessageController;
import app.ui.decor.StickerController;

import chats.ChatSource;

import documents.DocumentController;

import dynamite.loader.DynamiteLoaderUtils;

import media.GifFile;
import media.GifRecord;
import media.GifState;
import media.GifWatcher;
import media.WatcherReference;

import paging.PageResult;

import search.ResultCallback;
import search.ResultController;
import search.ResultTask;
import search.SearchController;

import utils.FileUtils;
import utils.MessageLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.drinkless.tdlib.TdApi;
import org.thunderdog.challegram.Log;
import org.thunderdog.challegram.loader.gif.GifBridge;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; it is set once and never changes, so each task does exactly one
     * thing.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: it selects backward paging in kind 5, in-place sorting in kind
     * 9, and the primary versus secondary sticker update in kind 10.
     */
    public final boolean flag;
    /**
     * Object the branch acts on; run casts it, like first and second, to a type fixed by kind.
     */
    public final Object target;

    public final Object first;
    public final Object second;

    /**
     * Takes target, first, second, flag, kind; the other constructors store the same five values
     * from other argument orders.
     */
    public DispatchTask(Object target, Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        int kind = this.kind;
        // Kind 0 hands a section and its items to the list controller, passing flag straight
        // through.
        if (kind == 0) {
            ((ListController) this.target).setSectionItems((ListSection) this.first, (ArrayList) this.second, this.flag);
        } else {
            // Kind 1 is handled in the outermost else branch, which feeds each message of a list
            // to one of two contexts.
            if (kind != 1) {
                if (kind == 2) {
                    SearchController controller = (SearchController) this.target;
                    boolean[] flags = (boolean[]) this.first;
                    String prefix = (String) this.second;
                    controller.getClass();
                    // flags[0] is a one-shot latch shared with whoever built the task: the first
                    // run sets it, and later runs with the same array do nothing.
                    if (!flags[0]) {
                        flags[0] = true;
                        // The search runs only if the prefix is still the controller's current
                        // one. The query is the input text after the prefix and two more
                        // characters, so with a three-character prefix it starts at index 5.
                        if (prefix != null && prefix.equals(controller.currentPrefix())) {
                            controller.performSearch(FileUtils.wrapChat(controller.chatId), controller.inputText.substring(prefix.length() + 2), null, this.flag);
                        }
                    }
                    return;
                }
                if (kind == 3) {
                    ResultController controller = (ResultController) this.target;
                    FileView fileView = (FileView) this.first;
                    ResultCallback insertion = (ResultCallback) this.second;
                    controller.getClass();
                    // The ResultTask is stored in pendingTask before posting, and it runs after
                    // 150 ms on the shared handler.
                    ResultController.handler.postDelayed(controller.pendingTask = new ResultTask(controller, fileView, this.flag, insertion), 150L);
                    return;
                }
                if (kind == 4) {
                    GifBridge bridge = (GifBridge) this.target;
                    GifFile file = (GifFile) this.first;
                    GifState state = (GifState) this.second;
                    // Every read and write of state.flags and of the record's references happens
                    // under the records lock.
                    synchronized (bridge.records) {
                        // The 1 bit makes this idempotent: only the run that first sets it
                        // notifies watchers, and later runs for the same state do nothing.
                        boolean hasPaused = DynamiteLoaderUtils.hasFlag(state.flags, 1);
                        if (!hasPaused) {
                            state.flags |= 1;
                        }
                        if (!hasPaused) {
                            // Records are keyed by the file's string form; a file with no record
                            // notifies nobody.
                            GifRecord record = (GifRecord) bridge.records.get(file.toString());
                            if (record != null) {
                                Iterator<WatcherReference> it = ((ArrayList<WatcherReference>) record.references).iterator();
                                while (it.hasNext()) {
                                    GifWatcher watcher = (GifWatcher) it.next().watcher.get();
                                    // References whose watcher is gone return null and are
                                    // skipped.
                                    if (watcher != null) {
                                        watcher.onStateChanged(file);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                if (kind == 5) {
                    PageRequest request = (PageRequest) this.target;
                    PageResult page = (PageResult) this.first;
                    Runnable action = (Runnable) this.second;
                    Update adapter = request.update;
                    // In state 3 the page is discarded entirely, but the completion action below
                    // still runs.
                    boolean dropped = adapter.state == 3;
                    if (!dropped) {
                        adapter.loading = false;
                        // Captured before the state changes: state 0 means this is the first page,
                        // which decides the onItemsAdded argument and whether listeners hear
                        // onUpdateLoaded.
                        boolean notFirstPage = adapter.state != 0;
                        int totalCount = page.totalCount;
                        List result = page.items;
                        boolean backward = this.flag;
                        // An empty page marks only the requested direction as exhausted.
                        if (result.isEmpty()) {
                            if (backward) {
                                adapter.exhaustedBackward = true;
                            } else {
                                adapter.exhaustedForward = true;
                            }
                            // Loading ends with state 2 when both directions are exhausted or the
                            // held items already equal the total; otherwise the state stays as it
                            // was.
                            if ((adapter.exhaustedForward && adapter.exhaustedBackward) || adapter.items.size() == totalCount) {
                                adapter.state = 2;
                            }

                        } else {
                            int heldCount = adapter.items.size();
                            // Compares against the page's total. For example, 20 held plus 10
                            // new against a total of 30 gives state 2; anything else gives 1.
                            adapter.state = heldCount + result.size() != totalCount ? 1 : 2;

                            int size = adapter.items.size();
                            // Pages are appended for forward loads and whenever nothing is held
                            // yet; backward pages go in front, so onItemsAdded then reports
                            // position 0.
                            if (size == 0 || !backward) {
                                adapter.items.addAll(result);
                                adapter.onItemsAdded(size, result, notFirstPage);
                            } else {
                                adapter.items.addAll(0, result);
                                adapter.onItemsAdded(0, result, notFirstPage);
                            }


                        }

                        // A total of -1 is never passed to onTotalCountChanged.
                        if (totalCount != -1) {
                            adapter.onTotalCountChanged(totalCount);
                        }

                        if (!notFirstPage) {
                            ArrayList list = adapter.listeners;
                            // Listeners are called from last to first, and only after the first
                            // page.
                            for (int i = list.size() - 1; i >= 0; i--) {
                                ((UpdateListener) list.get(i)).onUpdateLoaded(adapter);
                            }
                        }
                    }
                    // Runs whether or not the page was applied.
                    if (action != null) {
                        action.run();
                    }
                    return;
                }
                if (kind == 6) {
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.target;
                    ChatQueue queue = (ChatQueue) this.first;
                    ChatOpener opener = (ChatOpener) this.second;
                    activity.getClass();
                    // The opener is passed both into the ChatOpenTask, which is built with kind
                    // 10, and to submit.
                    queue.submit(new ChatOpenTask(activity, this.flag, opener, 10), opener);
                } else if (kind == 7) {
                    ChatController controller = (ChatController) this.target;
                    ChatSource source = (ChatSource) this.first;
                    ChatListener recipient = (ChatListener) this.second;
                    boolean channelMode = this.flag;
                    controller.getClass();
                    // Builds a kind-2 ChatTask and hands it to the controller context's scheduler
                    // instead of running it here.
                    ChatTask task = new ChatTask(controller, source, recipient, channelMode, 2);
                    controller.context.schedule(task);
                } else if (kind == 8) {
                    ChatController controller = (ChatController) this.target;
                    ChatRef chatRef = (ChatRef) this.first;
                    DraftRequest draftRequest = (DraftRequest) this.second;
                    controller.applyDraft(chatRef, draftRequest, this.flag);
                } else if (kind == 9) {
                    ChatMemberMenu menu = (ChatMemberMenu) this.target;
                    ContactItem[] contacts = (ContactItem[]) this.first;
                    String query = (String) this.second;
                    menu.getClass();
                    // With flag set, the caller's array is sorted in place, so the caller sees the
                    // new order too.
                    if (this.flag) {
                        Arrays.sort(contacts, new SortingComparator(9));
                    }
                    ArrayList matches = new ArrayList();
                    int growBy = 15;
                    // The section arrays start with min(15, contacts.length) slots and grow by 15
                    // when full; i counts finished sections and count holds the size of the open
                    // one.
                    int length = Math.min(15, contacts.length);
                    int[] sections = new int[length];
                    String[] letters = new String[length];
                    String currentLetter = null;
                    int count = 0;
                    int i = 0;
                    for (ContactItem contactItem : contacts) {
                        // Null entries are logged and skipped rather than aborting the index.
                        if (contactItem == null) {
                            Log.critical("ContactsController::sortUsers: TGUser is null");
                        } else {
                            // Names are normalized, trimmed and lowercased, but the query is
                            // compared exactly as given.
                            String firstLowerCase = PhoneUtils.normalize(contactItem.getFirstName().trim()).toLowerCase();
                            String secondLowerCase = PhoneUtils.normalize(contactItem.getLastName().trim()).toLowerCase();
                            // Usernames are not matched when the 1 bit of the item's flags is set
                            // or the item has no user.
                            TdApi.Usernames extractedUsernames = ((contactItem.flags & 1) != 0 || contactItem.user == null) ? null : contactItem.user.usernames;
                            String trimmedFullName = (firstLowerCase + " " + secondLowerCase).trim();
                            // A null query matches every item; otherwise the first name, last
                            // name, full name or a username must start with it.
                            if (query == null || firstLowerCase.startsWith(query) || secondLowerCase.startsWith(query) || trimmedFullName.startsWith(query) || FileUtils.matchesUsername(extractedUsernames, query, false)) {
                                String letter;
                                // The section letter is the first code point uppercased, or "#"
                                // for an empty name or a leading digit: "émile" gives "É" and
                                // "7even" gives "#".
                                if (!trimmedFullName.isEmpty()) {
                                    int cp = trimmedFullName.codePointAt(0);
                                    int charCount = Character.charCount(cp);
                                    if (charCount != 1 || !Character.isDigit(cp)) {
                                        if (charCount > trimmedFullName.length()) {
                                            letter = "#";
                                        } else {
                                            letter = trimmedFullName.substring(0, charCount).toUpperCase();
                                        }
                                    } else {
                                        letter = "#";
                                    }
                                } else {
                                    letter = "#";
                                }
                                matches.add(contactItem);
                                // Sections are runs of adjacent matches with the same letter, so a
                                // letter can recur when the input is unsorted. Amy, Al, Bo gives
                                // sections [2, 1], letters ["A", "B"] and i = 2.
                                if (currentLetter == null) {
                                    currentLetter = letter;
                                } else if (count > 0 && !letter.equals(currentLetter)) {
                                    sections[i] = count;
                                    letters[i] = currentLetter;
                                    i++;
                                    // When i reaches capacity, both arrays are copied into new
                                    // ones of i + 15 slots before the next write.
                                    if (sections.length <= i) {
                                        int[] grownSections = new int[i + growBy];
                                        System.arraycopy(sections, 0, grownSections, 0, sections.length);
                                        String[] grownLetters = new String[i + growBy];
                                        System.arraycopy(letters, 0, grownLetters, 0, letters.length);
                                        letters = grownLetters;
                                        sections = grownSections;
                                    }
                                    currentLetter = letter;
                                    count = 0;
                                }
                                count++;
                            }
                        }
                    }
                    // Closes the last open run; with no matches i stays 0.
                    if (count > 0) {
                        sections[i] = count;
                        letters[i] = currentLetter;
                        i++;
                    }
                    ContactItem[] filtered = new ContactItem[matches.size()];
                    matches.toArray(filtered);
                    // Hands the filtered items, the section count i and both arrays to the UI
                    // thread; the arrays may be longer than i.
                    ErrorUtils.runOnUi(new UserIndexResult(menu, query, filtered, i, sections, letters));
                } else {
                    if (kind == 10) {
                        StickerController controller = (StickerController) this.target;
                        ArrayList<TdApi.SavedAnimation> gifs = (ArrayList) this.second;
                        TdApi.Sticker[] stickers = (TdApi.Sticker[]) this.first;
                        // Each pending flag is cleared before the gifs null check, so a null list
                        // still consumes it.
                        if (this.flag) {
                            if (controller.pendingPrimaryUpdate) {
                                controller.pendingPrimaryUpdate = false;
                                if (gifs != null) {
                                    boolean hasStickers = stickers != null && stickers.length > 0;
                                    Object headerView = controller.headerView;
                                    if (headerView != null) {
                                        ((StickerSectionView) headerView).setShowFavorite(hasStickers);
                                    }
                                    MediaGroup movedGroup = null;
                                    int groupIndex = controller.primaryGroupIndex();
                                    if (groupIndex != -1) {
                                        MediaGroup group = (MediaGroup) controller.groups.get(groupIndex);
                                        // The first control flag is true when the group has more
                                        // than 10 items or stickers exist; the second is true only
                                        // when it has more than 10 items.
                                        controller.updateGroupControls((group.itemCount() <= 10 && (stickers == null || stickers.length <= 0)) ? false : true, group.itemCount() > 10);
                                    }
                                    int secondaryIndex = controller.secondaryGroupIndex();
                                    if (secondaryIndex != -1) {
                                        MediaGroup secondary = (MediaGroup) controller.groups.get(secondaryIndex);
                                        // Items are replaced in place only when stickers and gifs
                                        // are both non-empty and replaceGroupItems succeeds, which
                                        // ends the update. Otherwise the secondary group and its
                                        // rows are removed, and the group object is kept for
                                        // reuse.
                                        if (!hasStickers || gifs.isEmpty() || !controller.replaceGroupItems(secondaryIndex, secondary, null, gifs, gifs.size())) {
                                            MediaGroup removed = (MediaGroup) controller.groups.remove(secondaryIndex);
                                            controller.shiftGroups(secondaryIndex, removed.startIndex);
                                            controller.adapter.removeRange(removed.startIndex, removed.rowCount(), true);
                                            movedGroup = removed;
                                        } else {
                                            return;
                                        }
                                    } else if (stickers != null && stickers.length > 0) {
                                        // With no secondary group, a new one is built from the
                                        // stickers.
                                        movedGroup = new MediaGroup(stickers, true, 0);
                                    }
                                    // When stickers exist, the group goes to index 0 starting at
                                    // row 1, later groups are shifted by its totalCount, and gifs
                                    // are inserted at row 1.
                                    if (movedGroup != null && stickers != null && stickers.length > 0) {
                                        movedGroup.setItemCount(stickers.length);
                                        movedGroup.startIndex = 1;
                                        controller.groups.add(0, movedGroup);
                                        controller.shiftGroups(1, movedGroup.totalCount());
                                        controller.adapter.insertItems(1, gifs, true);
                                    }
                                }
                            }
                        } else if (controller.pendingSecondaryUpdate) {
                            controller.pendingSecondaryUpdate = false;
                            if (gifs != null) {
                                controller.applyItems(stickers, gifs);
                            }
                        }
                    } else if (kind == 11) {
                        MessageController controller = (MessageController) this.target;
                        TdApi.GetChatMessageByDate request = (TdApi.GetChatMessageByDate) this.first;
                        MessageLocation data = (MessageLocation) this.second;
                        // Only the response to the request still pending is applied; a superseded
                        // request fails this identity check and is ignored.
                        if (controller.pendingDateRequest == request) {
                            controller.pendingDateRequest = null;
                            controller.updateLoadingState(false, true);
                            if (this.flag) {
                                controller.messagesManager.highlightMessage(data);
                            } else {
                                // Opens at the location with mode 1 when it is exact and mode 5
                                // otherwise.
                                controller.messagesManager.openMessage(data, data.isExact() ? 1 : 5, null, true);
                            }
                        }
                    } else {
                        DocumentController controller = (DocumentController) this.target;
                        FileDownload download = (FileDownload) this.first;
                        FileView fileView = (FileView) this.second;
                        boolean retry = this.flag;
                        // A non-null download binds the view and download to the controller,
                        // subscribes the controller to updates for the file's id, and reports
                        // progress from the current local size and expected size.
                        if (download != null) {
                            controller.fileView = fileView;
                            controller.download = download;
                            TdApi.File fileData = download.document.document;
                            FileLoader loader = fileView.fileLoader;
                            int fileId = fileData.id;
                            loader.updates.subscribe(fileId, controller);
                            controller.updateProgress(1, fileData.local.downloadedSize, fileData.expectedSize, download.downloadOffset, download.downloadLimit, retry);
                        } else {
                            // Without a download, the controller is reset to state 0.
                            controller.resetState(0);
                        }
                    }
                }
            } else {
                List messages = (List) this.target;
                AppContext firstContext = (AppContext) this.first;
                AppContext secondContext = (AppContext) this.second;
                for (TdApi.Message message : (List<TdApi.Message>) messages) {
                    // flag true sends every message to the first context with true; false sends
                    // them all to the second context with false.
                    if (this.flag) {
                        firstContext.handleMessage(message, true);
                        continue;
                    }
                    secondContext.handleMessage(message, false);
                }
            }
        }
    }

    /**
     * Same fields as the first constructor, with flag before second.
     */
    public DispatchTask(Object target, Object first, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Here flag comes second, and second must be a Comparable.
     */
    public DispatchTask(Object target, boolean flag, Object first, Comparable second, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 10 for sticker updates; the stickers go into first and the saved animation
     * list into second.
     */
    public DispatchTask(StickerController target, boolean flag, ArrayList second, TdApi.Sticker[] first) {
        this.kind = 10;
        this.target = target;
        this.flag = flag;
        this.second = second;
        this.first = first;
    }
}
