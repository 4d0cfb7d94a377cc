// Stands in for a library's host-attach listener, renamed.
package view;

public interface HostListener {
    void onHostAttached(Host host);

    void onStateChanged(int state);
}
