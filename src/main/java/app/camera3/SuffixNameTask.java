package app.camera3;

import java.util.concurrent.atomic.AtomicReference;

import app.futures.Resolver;
import futures.FutureCompleter;

/**
 * Builds a name from the prefix and a suffix picked by kind, storing the target in the shared
 * reference first.
 */
public final class SuffixNameTask implements Resolver {
    public final int kind;
    public final AtomicReference reference;
    public final String prefix;

    @Override
    public final String buildName(FutureCompleter target) {
        switch (this.kind) {
            case 0:
                this.reference.set(target);
                return this.prefix + "-cancellation";
            case 1:
                this.reference.set(target);
                return this.prefix + "-status";
            // Any kind other than 0 or 1 gives the Surface suffix; prefix "cam" with kind 1 gives
            // "cam-status".
            default:
                this.reference.set(target);
                return this.prefix + "-Surface";
        }
    }

    public SuffixNameTask(AtomicReference reference, String prefix, int kind) {
        this.kind = kind;
        this.reference = reference;
        this.prefix = prefix;
    }
}
