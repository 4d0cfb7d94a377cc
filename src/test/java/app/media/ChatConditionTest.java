/*
 * Checks ConditionCheck, which tests a ChatController against an id according to a kind number,
 * and TaskRunnable, which clears the controller's task and runs it only for a non-zero kind.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChatConditionTest {
    /**
     * Builds a controller with its mode, chat id and message id set.
     */
    private static ChatController controller(int mode, long chatId, long messageId) {
        ChatController controller = new ChatController();
        controller.mode = mode;
        controller.chatId = chatId;
        controller.messageId = messageId;
        return controller;
    }

    @Test
    public void eachKindTestsItsCondition() {
        ChatController shown = controller(4, 7L, 0L);
        // Kind 0 compares the id with the chat id: 7 matches and 8 does not.
        assertTrue(new ConditionCheck(shown, 7L, 0).test());
        assertFalse(new ConditionCheck(shown, 8L, 0).test());
        shown.loadedChatIds.add(8L);
        // Once 8 is in loadedChatIds, kind 9 holds for id 8.
        assertTrue(new ConditionCheck(shown, 8L, 9).test());
        // Kind 1 fails for mode 4 and holds for mode 5 with the same id 7.
        assertFalse(new ConditionCheck(shown, 7L, 1).test());
        assertTrue(new ConditionCheck(controller(5, 7L, 0L), 7L, 1).test());
        shown.selectedIds.add(3L);
        // Kind 2 holds for an id present in selectedIds.
        assertTrue(new ConditionCheck(shown, 3L, 2).test());
        // Kind 3 matches against the message id. Chat -1000000000123 with message 55 passes. Id 0
        // fails, and so does chat 123 with the same message.
        ChatController channel = controller(5, -1000000000123L, 55L);
        assertTrue(new ConditionCheck(channel, 55L, 3).test());
        assertFalse(new ConditionCheck(channel, 0L, 3).test());
        assertFalse(new ConditionCheck(controller(5, 123L, 55L), 55L, 3).test());
    }

    @Test
    public void kindZeroCancelsTheTaskAndOthersFinishIt() {
        // Kind 0 clears the task without running it, and kind 1 clears it and runs it once.
        int[] runs = new int[1];
        ChatController controller = controller(0, 0L, 0L);
        controller.task = () -> runs[0]++;
        new TaskRunnable(controller, 0).run();
        assertNull(controller.task);
        assertEquals(0, runs[0]);
        controller.task = () -> runs[0]++;
        new TaskRunnable(controller, 1).run();
        assertNull(controller.task);
        assertEquals(1, runs[0]);
    }
}
