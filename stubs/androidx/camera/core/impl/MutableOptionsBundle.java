// Stand-in for the camera library's mutable options bundle (renamed library class); options set here take the optional priority.
package androidx.camera.core.impl;

import app.camera.Option;

public class MutableOptionsBundle extends app.camera.MutableOptionsBundle {
    public static final Object OPTIONAL = "OPTIONAL";

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Option option, Object value) {
        insertOption(option, OPTIONAL, value);
    }
}
