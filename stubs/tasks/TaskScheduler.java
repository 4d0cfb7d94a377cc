// Stand-in for OkHttp's task runner: the logger its task log lines go to.
package tasks;

import java.util.logging.Logger;

public final class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
}
