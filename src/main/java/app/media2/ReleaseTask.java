/*
 * Reference to a DRM session tied to a session manager and an event dispatcher, whose release is
 * handed to the manager's handler.
 */
package app.media2;

import util.CommonUtil;

public final class ReleaseTask implements DrmSessionReference {
    public final DrmSessionManager host;
    public final DrmEventDispatcher source;
    /**
     * Null until assigned elsewhere.
     */
    public DrmSession session;
    public boolean released;

    public ReleaseTask(DrmSessionManager host, DrmEventDispatcher source) {
        this.host = host;
        this.source = source;
    }

    /**
     * Wraps this instance in an androidx TaskRunnable of type 29 and passes it to
     * CommonUtil.postOrRun with the host's handler.
     */
    @Override
    public final void release() {
        CommonUtil.postOrRun(host.handler, new androidx.activity.TaskRunnable(29, this));
    }
}
