// Stand-in for AndroidX's sparse array: the page controllers by position.
package navigation;

import android.util.SparseArray;

public final class ControllerList {
  public final SparseArray<ChatSource> items = new SparseArray<>();

  public void remove(int key) {
    items.remove(key);
  }

  public void put(int key, ChatSource value) {
    items.put(key, value);
  }
}
