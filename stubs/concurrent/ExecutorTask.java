// Stand-in for the camera library's list future: the completer attached to it.
package concurrent;

import futures.NameTarget;

public class ExecutorTask {
    public NameTarget completer;
}
