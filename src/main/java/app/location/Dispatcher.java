package app.location;

import calls.CallHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import requests.Request;
import tasks.SuccessListener;

/**
 * Keeps each sent location request with the callback that its result goes to.
 */
public class Dispatcher extends CallHandler {
    public final Map<Request, SuccessListener> pending = new LinkedHashMap<>();

    @Override
    public Object getService() {
        return this;
    }

    public void send(Request request, SuccessListener callback) {
        pending.put(request, callback);
    }
}
