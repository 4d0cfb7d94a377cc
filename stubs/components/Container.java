// Stand-in for Firebase's component container (renamed interface): hands out the instance of a dependency type.
package components;

public interface Container {
    Object get(Class type);
}
