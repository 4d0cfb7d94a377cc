// Stand-in for AndroidX Lifecycle's LiveData: the pending posted value, its lock and the set value.
package androidx.lifecycle;

public class u_2 {
    public static final Object k_3 = new Object();
    public final Object a = new Object();
    public volatile Object f = k_3;
    public Object value;

    public void j(Object value) {
        this.value = value;
    }
}
