package org.webrtc;

public final class b_2 implements Runnable {
    public final int a;
    public final Camera1Session$2 b;
    public final byte[] c;

    public b_2(Camera1Session$2 session, byte[] data, int kind) {
        this.a = kind;
        this.b = session;
        this.c = data;
    }

    @Override
    public final void run() {
        int kind = this.a;
        byte[] data = this.c;
        Camera1Session$2 session = this.b;
        // Kind 0 passes data to Camera1Session$2.a and every other kind to b. This class does not
        // copy the byte array.
        switch (kind) {
            case 0:
                Camera1Session$2.a(session, data);
                break;
            default:
                Camera1Session$2.b(session, data);
                break;
        }
    }
}
