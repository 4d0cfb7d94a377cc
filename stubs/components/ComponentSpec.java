// Stand-in for Firebase components' Component: the types it provides, its kind (0 a value, else a set member) and its dependencies.
package components;

import java.util.Set;

public final class ComponentSpec {
    public final Set<QualifiedType> providedTypes;
    public final int type;
    public final Set<DependencySpec> dependencies;

    public ComponentSpec(Set<QualifiedType> providedTypes, int type, Set<DependencySpec> dependencies) {
        this.providedTypes = providedTypes;
        this.type = type;
        this.dependencies = dependencies;
    }
}
