// Stand-in for the renamed android.os.Handler.Callback that the app's handlers take.
package looper;

public interface LooperCallback extends android.os.Handler.Callback {
}
