/*
 * Holds a list of backgrounds, which is set by reference.
 */
package app.messages;

import java.util.List;

public class PageView {
    public List backgrounds;

    public void setBackgrounds(List backgrounds) {
        this.backgrounds = backgrounds;
    }
}
