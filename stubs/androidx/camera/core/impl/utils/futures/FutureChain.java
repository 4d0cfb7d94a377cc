// Stand-in for the camera library's future chain (renamed library class): holds its completer once set.
package androidx.camera.core.impl.utils.futures;

public class FutureChain {
    public futures.FutureCompleter completer;
}
