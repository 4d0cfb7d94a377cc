// Stand-in for the camera library's mutable options bundle, under the name the camera callbacks use.
package cameraimpl;

import app.camera.MutableOptionsBundle;

public final class MutableOptions extends MutableOptionsBundle {
    public static MutableOptions create() {
        return new MutableOptions();
    }
}
