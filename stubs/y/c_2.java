// Stand-in for the camera library's config option key (renamed library class).
package y;

public class c_2 extends app.camera.Option {
    public c_2(String id, Class<?> valueClass, Object token) {
        super(id, valueClass, token);
    }
}
