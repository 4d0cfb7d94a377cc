// Stand-in for a Play Services client connected to its service proxy.
package sender;

import calls.CallHandler;

public class SenderHandle extends CallHandler {
    public final SenderState service;

    public SenderHandle(SenderState service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
