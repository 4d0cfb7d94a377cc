// Stand-in for a renamed library holder of one content object.
package holders;

public final class Container {
    public Object content;
}
