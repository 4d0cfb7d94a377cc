// Stand-in for a cancellable location request (location host).
package work;

public interface TaskHandle {
    void cancel();
}
