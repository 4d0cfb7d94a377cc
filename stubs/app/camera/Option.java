// Stand-in for the camera library's config option key: an id, a value class and an optional token; equal by id.
package app.camera;

public class Option {
    public final String id;
    public final Class<?> valueClass;
    public final Object token;

    public Option(String id, Class<?> valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && id.equals(((Option) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
