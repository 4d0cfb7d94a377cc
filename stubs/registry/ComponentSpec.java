// Stands in for Firebase's Component, renamed: a component's name, provided types, dependencies, instantiation, kind (0 a value, else a set member), factory and events.
package registry;

import app.builders.ComponentBuilder;
import app.components.Factory;

import components.DependencySpec;
import components.QualifiedType;

import java.util.Set;

public final class ComponentSpec {
    public final String name;
    public final Set<QualifiedType> providedTypes;
    public final Set<DependencySpec> dependencies;
    public final int instantiation;
    public final int type;
    public final Factory factory;
    public final Set events;

    public ComponentSpec(String name, Set<QualifiedType> providedTypes, Set<DependencySpec> dependencies, int instantiation,
            int type, Factory factory, Set events) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }

    public static ComponentBuilder builder(Class<?> provided) {
        return new ComponentBuilder(provided);
    }
}
