// Stands in for the aspect runtime's static join point (renamed): its number, method and source location.
package reflect.runtime;

import app.camera.Response;
import reflect.lang.MemberHandle;
import reflect.member.MethodDescriptor;

public final class Invoker implements MemberHandle {
    public final int id;
    public final MethodDescriptor method;
    public final Response location;

    public Invoker(int id, MethodDescriptor method, Response location) {
        this.id = id;
        this.method = method;
        this.location = location;
    }

    @Override
    public int getId() {
        return id;
    }
}
