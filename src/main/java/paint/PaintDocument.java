/*
 * Keeps a drawing's actions in one shared list that callers append to directly.
 */
package paint;

import java.util.ArrayList;

public class PaintDocument {
    public final ArrayList<PaintAction> actions = new ArrayList<>();
}
