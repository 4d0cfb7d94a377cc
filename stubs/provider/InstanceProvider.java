// Stand-in for Firebase's Provider: hands out an instance on request.
package provider;

public interface InstanceProvider {
    Object get();
}
