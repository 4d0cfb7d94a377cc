// Stand-in for Firebase's component container: hands out the instance of a dependency type.
package app.components;

public interface Container {
    Object get(Class<?> type);
}
