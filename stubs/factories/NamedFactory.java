// Stands in for Firebase's tracing component factory, renamed: runs a component's factory inside a trace section named after it.
package factories;

import app.components.Factory;

import components.Container;

public final class NamedFactory implements Factory {
    public final registry.ComponentSpec component;
    public final String name;

    public NamedFactory(int kind, registry.ComponentSpec component, String name) {
        this.component = component;
        this.name = name;
    }

    @Override
    public Object create(Container container) {
        util.TraceSections.beginTrace(name);
        try {
            return component.factory.create(container);
        } finally {
            util.TraceSections.endTrace();
        }
    }
}
