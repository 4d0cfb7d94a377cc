// Stand-in for a renamed library's listener notifier interface.
package c1;

public interface g_2 {
    void k(Object listener);
}
