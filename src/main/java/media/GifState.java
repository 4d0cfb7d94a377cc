/*
 * Carries a single mutable int of flag bits.
 */
package media;

public class GifState {
    public int flags;
}
