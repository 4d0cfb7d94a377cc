// Stand-in for the app-services library's component: the value it provides.
package components;

public class Component {
    public final Object value;

    public Component(Object value) {
        this.value = value;
    }
}
