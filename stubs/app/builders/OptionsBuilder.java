// Stand-in for ML Kit's BarcodeScannerOptions.Builder.
package app.builders;

import java.util.concurrent.Executor;

/**
 * This stub has no build(), unlike ML Kit's builder.
 */
public final class OptionsBuilder {
    public int formats;
    public Executor executor;

    public OptionsBuilder(int formats) {
        this.formats = formats;
    }
}
