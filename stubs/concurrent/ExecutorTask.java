// Stand-in for the camera library's list future: the completer attached to it.
package concurrent;

import futures.FutureCompleter;

public class ExecutorTask {
    public FutureCompleter completer;
}
