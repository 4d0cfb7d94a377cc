/*
 * A send target that can report whether it is enabled.
 */
package telegram;

import app.ui.decor.SendTarget;

public interface Enableable extends SendTarget {
    boolean isEnabled();
}
