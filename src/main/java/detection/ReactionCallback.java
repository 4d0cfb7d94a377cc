/*
 * Prunes a list of references in place, walking from the end so that a removal never shifts an
 * index still to be visited.
 */
package detection;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class ReactionCallback {
  private ReactionCallback() {
  }

  public static void removeReferent(ArrayList<Reference<Object>> refs, Object item) {
    for (int i = refs.size() - 1; i >= 0; i--) {
      Object referent = refs.get(i).get();
      // A cleared reference matches too, so every call drops dead entries; with a null item only
      // cleared ones match, which purgeCleared relies on.
      if (referent == null || referent == item) {
        refs.remove(i);
      }
    }
  }

  public static void purgeCleared(ArrayList<Reference<Object>> refs) {
    removeReferent(refs, null);
  }
}
