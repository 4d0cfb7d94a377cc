/*
 * Holds a ready flag and a session whose capture call only records the latest output and request.
 */
package app.messages;

public class CaptureController {
    public Session session;
    public boolean ready;

    public boolean isReady() {
        return ready;
    }

    public static class Session {
        public Object output;
        public CaptureRequest2 request;

        public void capture(Object output, CaptureRequest2 request) {
            this.output = output;
            this.request = request;
        }
    }
}
