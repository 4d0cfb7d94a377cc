// Stand-in for a Play Services callback that receives an event code with its value.
package dynamite.loader;

public interface LoaderCallbacks {
    void onEvent(int code, Object value);
}
