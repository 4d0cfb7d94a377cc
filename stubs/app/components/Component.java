// Stand-in for Firebase's component declaration: the provided type, its dependencies, its type flag and its factory.
package app.components;

import app.builders.ComponentBuilder;

import java.util.List;

public final class Component {
    public final Class<?> provided;
    public final List<Dependency> dependencies;
    public final int type;
    public final Factory factory;

    public Component(Class<?> provided, List<Dependency> dependencies, int type, Factory factory) {
        this.provided = provided;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static ComponentBuilder builder(Class<?> provided) {
        return new ComponentBuilder(provided);
    }
}
