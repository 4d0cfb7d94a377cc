// Stand-in for AndroidX's sparse array (renamed members): the page controllers by position.
package navigation;

import android.util.SparseArray;

public final class ControllerList {
  public final SparseArray<ChatSource> items = new SparseArray<>();

  public void i(int key) {
    items.remove(key);
  }

  public void h(int key, ChatSource value) {
    items.put(key, value);
  }
}
