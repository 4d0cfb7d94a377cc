// Stand-in for Firebase's Lazy: asks its provider once, on the first get, and keeps the value.
package lazy;

import provider.InstanceProvider;

public final class LazyValue implements InstanceProvider {
    private InstanceProvider provider;
    private volatile Object value;

    public LazyValue(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
