// Stand-in for Firebase components' graph node: a component with its edges in both directions.
package components;

import java.util.HashSet;
import java.util.Set;

import registry.ComponentSpec;

public final class ComponentNode {
    public final ComponentSpec component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(ComponentSpec component) {
        this.component = component;
    }
}
