// Stand-in for Firebase components' DependencyCycleException: names the components caught in a cycle.
package components;

import java.util.List;

public final class CyclicDependencyException extends RuntimeException {
    public final List components;

    public CyclicDependencyException(List components) {
        super("Dependency cycle detected: " + components);
        this.components = components;
    }
}
