/*
 * Immutable holder of one sponsored state.
 */
package app.messages;

public class SponsoredTask {
    public final SponsoredState state;

    public SponsoredTask(SponsoredState state) {
        this.state = state;
    }
}
