// Stand-in for a renamed library holder: a value with its handler, or a loaded resource.
package holders;

public final class Holder {
    public Object value;
    public Object handler;
    public Object resource;
}
