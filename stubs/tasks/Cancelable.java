// Stand-in for the task library's cancellation callback (renamed library interface).
package tasks;

public interface Cancelable {
    void onCancel(TaskHandle handle);
}
