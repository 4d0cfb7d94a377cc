// Stand-in for Play Services' client: hands out its connected service.
package calls;

public abstract class CallHandler {
    public abstract Object getService();
}
