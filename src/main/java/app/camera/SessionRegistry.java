package app.camera;

import java.util.ArrayList;

/**
 * The open camera sessions; told when one closes.
 */
public class SessionRegistry {
    public final Object lock = new Object();
    public final ArrayList<Session> sessions = new ArrayList<>();
    public final ArrayList<Session> closedSessions = new ArrayList<>();

    public void onClosed(Session session) {
        closedSessions.add(session);
    }
}
