// Stand-in for Play Services' location client: with no Play Services here, it answers each request with the status that the availability check reports.
package app.location;

import android.content.Context;

import availability.Availability;

import calls.CallHandler;

import com.google.android.gms.common.api.Status;

import requests.Request;

import response.StatusResult;

import tasks.SuccessListener;

public class Dispatcher extends CallHandler {
    public final Context context;

    public Dispatcher(Context context) {
        this.context = context;
    }

    @Override
    public Object getService() {
        return this;
    }

    public void send(Request request, SuccessListener callback) {
        callback.onComplete(new StatusResult(new Status(new Availability().getStatus(this.context, 0), "Play Services is not available")));
    }
}
