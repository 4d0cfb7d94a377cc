// Stand-in for Firebase's constant-value component factory (kind 1): always gives the same instance.
package app.common;

import app.components.Factory;

import components.Container;

public final class ConstantFactory implements Factory {
    private final Object value;

    public ConstantFactory(int kind, Object value) {
        this.value = value;
    }

    @Override
    public Object create(Container container) {
        return value;
    }
}
