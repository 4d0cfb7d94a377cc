package app.media2;

import android.os.Handler;

import util.CommonUtil;

/**
 * Keeps the host and source so release work can be handed to the host's handler.
 */
public final class ReleaseTask implements RecentChat {
    public final ChatEvent host;
    public final EventSource source;
    public MediaListener listener;
    public boolean released;

    public ReleaseTask(ChatEvent host, EventSource source) {
        this.host = host;
        this.source = source;
    }

    @Override
    public final void release() {
        // The release work goes through the host's handler instead of running inline in this
        // method.
        Handler handler = host.handler;
        CommonUtil.postOrRun(handler, new androidx.activity.TaskRunnable(29, this));
    }
}
