/*
 * Holds one mutable animation progress value.
 */
package state;

public class AnimationState {
    public float progress;
}
