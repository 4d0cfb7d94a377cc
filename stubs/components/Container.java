// Stand-in for the component container of the app-services library (renamed interface).
package components;

public interface Container {
    Object get(Class type);
}
