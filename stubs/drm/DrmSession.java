// Stand-in for ExoPlayer's DrmSession.
package drm;

public interface DrmSession {
    void release(Object eventDispatcher);
}
