// Stand-in for Firebase's component builder.
package app.builders;

import app.components.Component;
import app.components.Dependency;
import app.components.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentBuilder {
    private final Class<?> provided;
    private final List<Dependency> dependencies = new ArrayList<>();
    public int type;
    public Factory factory;

    public ComponentBuilder(Class<?> provided) {
        this.provided = provided;
    }

    public ComponentBuilder add(Dependency dependency) {
        dependencies.add(dependency);
        return this;
    }

    public Component build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component(provided, Collections.unmodifiableList(dependencies), type, factory);
    }
}
