/*
 * Holds the reaction owner it belongs to, fixed at construction.
 */
package app.theme;

public class ReactionHolder {
    public final ReactionOwner owner;

    public ReactionHolder(ReactionOwner owner) {
        this.owner = owner;
    }
}
