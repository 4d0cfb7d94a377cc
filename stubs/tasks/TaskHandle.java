// Stand-in for the task library's cancellation token (renamed library class).
package tasks;

public class TaskHandle {
}
