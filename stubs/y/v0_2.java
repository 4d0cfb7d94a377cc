// Stand-in for the camera library's immutable options bundle factory (renamed library class).
package y;

import app.camera.OptionsBundle;

public final class v0_2 {
    private v0_2() {
    }

    public static OptionsBundle a(t0_2 options) {
        return OptionsBundle.from(options);
    }
}
