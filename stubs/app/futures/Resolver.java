// Stand-in for AndroidX concurrent-futures' resolver under the name that builds the operation's name.
package app.futures;

import futures.FutureSource;
import futures.FutureCompleter;

public interface Resolver extends FutureSource {
    String buildName(FutureCompleter target);

    @Override
    default String attach(FutureCompleter completer) {
        return buildName(completer);
    }
}
