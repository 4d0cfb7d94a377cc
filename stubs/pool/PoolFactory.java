// Stand-in for the factory of a per-thread pool (renamed library interface); the callers pass none.
package pool;

public interface PoolFactory {
    Object create();
}
