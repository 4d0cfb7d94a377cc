// Stands in for WebRTC's camera1 preview callback (no camera here): a queues a preview buffer, b takes it back.
package org.webrtc;

import java.util.ArrayList;

public class Camera1Session$2 {
    public final ArrayList<byte[]> queued = new ArrayList<>();

    public static void a(Camera1Session$2 callback, byte[] data) {
        callback.queued.add(data);
    }

    public static void b(Camera1Session$2 callback, byte[] data) {
        callback.queued.remove(data);
    }
}
