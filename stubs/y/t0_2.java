// Stand-in for the camera library's mutable options bundle (renamed library class); options set here take the optional priority.
package y;

import app.camera.MutableOptionsBundle;
import app.camera.Option;

public class t0_2 extends MutableOptionsBundle {
    public static final Object OPTIONAL = "OPTIONAL";

    public static t0_2 d() {
        return new t0_2();
    }

    public void f(Option option, Object value) {
        insertOption(option, OPTIONAL, value);
    }
}
