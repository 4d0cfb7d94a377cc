/*
 * Wraps a single long id in an immutable holder.
 */
package positions;

public final class PositionHolder {
    public final long id;

    public PositionHolder(long id) {
        this.id = id;
    }
}
