// Stand-in for AndroidX Lifecycle's LiveData: the pending posted value, its lock and the set value.
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
