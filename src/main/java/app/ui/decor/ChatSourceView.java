/*
 * Response target that can also run a task with an attached tag.
 */
package app.ui.decor;

public interface ChatSourceView extends ResponseTarget {
    void runTask(Runnable task, Object tag);
}
