// Stand-in for a per-thread value holder (renamed library class): each thread sees its own value, made by the factory when there is one.
package pool;

public class ObjectPool extends ThreadLocal {
    private final PoolFactory factory;

    public ObjectPool(PoolFactory factory) {
        this.factory = factory;
    }

    @Override
    protected Object initialValue() {
        return factory == null ? null : factory.create();
    }
}
