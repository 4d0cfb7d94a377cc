// Stand-in for a component type of the app-services library (renamed interface).
package features;

public interface Feature {
}
