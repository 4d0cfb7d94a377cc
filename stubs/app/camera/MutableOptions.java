// Stand-in for the camera library's mutable config.
package app.camera;

public interface MutableOptions extends Config {
    void insertOption(Option option, Object priority, Object value);
}
