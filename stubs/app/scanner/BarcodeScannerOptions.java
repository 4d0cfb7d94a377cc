// Stand-in for ML Kit's BarcodeScannerOptions: the formats and the executor.
package app.scanner;

import java.util.concurrent.Executor;

public final class BarcodeScannerOptions {
    public final int formats;
    public final Executor executor;

    public BarcodeScannerOptions(int formats, Executor executor) {
        this.formats = formats;
        this.executor = executor;
    }
}
