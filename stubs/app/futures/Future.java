// Stand-in for AndroidX concurrent-futures' resolver under the name that builds the operation's name.
package app.futures;

import futures.FutureSource;
import futures.NameTarget;

public interface Future extends FutureSource {
    String buildName(NameTarget target);

    @Override
    default String attach(NameTarget completer) {
        return buildName(completer);
    }
}
