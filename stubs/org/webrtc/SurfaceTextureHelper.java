// Stands in for WebRTC's SurfaceTexture helper (no GL here): records the last step run and the value handed to it.
package org.webrtc;

public class SurfaceTextureHelper {
    public String lastStep;
    public int value;

    public static void b(SurfaceTextureHelper helper) {
        helper.lastStep = "b";
    }

    public static void d(SurfaceTextureHelper helper) {
        helper.lastStep = "d";
    }

    public static void e(SurfaceTextureHelper helper, int value) {
        helper.lastStep = "e";
        helper.value = value;
    }

    public static void f(SurfaceTextureHelper helper) {
        helper.lastStep = "f";
    }

    public static void g(SurfaceTextureHelper helper) {
        helper.lastStep = "g";
    }
}
