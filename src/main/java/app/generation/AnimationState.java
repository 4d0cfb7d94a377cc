/*
 * Mutable state tied to a file view and an expected name: a generation id, a destination and a
 * step number.
 */
package app.generation;

import app.core.FileView;

public class AnimationState {
    public final FileView fileView;
    public final String expectedName;
    public long generationId;
    public String destination;
    /**
     * Stays -1 until update is first called.
     */
    public int step = -1;

    public AnimationState(FileView fileView, String expectedName) {
        this.fileView = fileView;
        this.expectedName = expectedName;
    }

    public void update(int step) {
        this.step = step;
    }
}
