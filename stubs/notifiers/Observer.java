// Stand-in for Play Services' RemoteCall: runs a call on a client and completes its task.
package notifiers;

import calls.CallHandler;

public interface Observer {
    void execute(CallHandler client, Object completer);
}
