// Stand-in for AndroidX concurrent-futures' resolver, as the list future names it.
package futures;

public interface Resolver {
    String attachCompleter(FutureCompleter completer);
}
