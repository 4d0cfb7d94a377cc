// Stands in for Firebase's tracing component factory, renamed: runs a component's factory inside a trace section named after it.
package factories;

import java.util.function.Function;

public final class NamedFactory implements Function {
    public final registry.ComponentSpec component;
    public final String name;

    public NamedFactory(int kind, registry.ComponentSpec component, String name) {
        this.component = component;
        this.name = name;
    }

    @Override
    public Object apply(Object container) {
        util.TraceSections.beginTrace(name);
        try {
            return component.factory.apply(container);
        } finally {
            util.TraceSections.endTrace();
        }
    }
}
