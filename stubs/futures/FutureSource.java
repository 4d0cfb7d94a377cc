// Stand-in for AndroidX concurrent-futures' resolver: attaches a completer and names the operation.
package futures;

public interface FutureSource {
    String attach(FutureCompleter completer) throws Exception;
}
