// Stand-in for Play Services' RemoteCall: runs a call on a client and completes its task.
package notifiers;

import calls.CallHandler;

public interface RemoteCall {
    void execute(CallHandler client, Object completer);
}
