// Stand-in for Firebase's component factory: builds the component's instance from its container.
package app.components;

import components.Container;

public interface Factory {
    Object create(Container container);
}
