// Stand-in for Firebase App Check's token refresher; the attestation backend is not rebuilt, so a refresh is only handed to the executor and counted.
package appcheck;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TokenRefresher {
    public final TokenSettings settings;
    public final Executor liteExecutor;
    public final ScheduledExecutorService executor;
    public volatile int refreshes;

    public TokenRefresher(TokenSettings settings, Executor liteExecutor, ScheduledExecutorService executor) {
        this.settings = settings;
        this.liteExecutor = liteExecutor;
        this.executor = executor;
    }

    public void refresh() {
        liteExecutor.execute(() -> refreshes++);
    }
}
