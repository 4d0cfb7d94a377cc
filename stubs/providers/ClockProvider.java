// Stands in for Dagger's Provider, renamed: hands out a value on each get().
package providers;

public interface ClockProvider {
    Object get();
}
