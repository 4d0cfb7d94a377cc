// Stand-in for the dependency-injection provider (renamed library interface).
package inject;

public interface Provider {
    Object get();
}
