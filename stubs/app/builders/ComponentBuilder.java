// Stand-in for Firebase's component builder.
package app.builders;

import app.components.Factory;

import components.DependencySpec;
import components.QualifiedType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import registry.ComponentSpec;

public final class ComponentBuilder {
    private final Class<?> provided;
    private final Set<DependencySpec> dependencies = new HashSet<>();
    public int type;
    public Factory factory;

    public ComponentBuilder(Class<?> provided) {
        this.provided = provided;
    }

    /**
     * Unlike Firebase, a dependency on the provided type itself is not rejected.
     */
    public ComponentBuilder add(DependencySpec dependency) {
        dependencies.add(dependency);
        return this;
    }

    public ComponentSpec build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new ComponentSpec(null, Collections.singleton(new QualifiedType(provided)),
                Collections.unmodifiableSet(dependencies), 0, type, factory, Collections.emptySet());
    }
}
