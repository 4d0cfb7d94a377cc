// Stand-in for the camera library's session configuration compat (camera host).
package session;

public final class SessionConfig {
    public final SessionConfigImpl impl;

    public SessionConfig(SessionConfigImpl impl) {
        this.impl = impl;
    }
}
