/*
 * Plain pair holding an untyped controller object and an untyped state object.
 */
package app.camera3;

public final class LinkSpan {
    public final Object controller;
    public final Object state;

    public LinkSpan(Object controller, Object state) {
        this.controller = controller;
        this.state = state;
    }
}
