// Stand-in for the media player's HTTP data source (renamed library class); it only collects transfer listeners (no network).
package com.google.android.exoplayer2.upstream;

import java.util.ArrayList;
import java.util.List;

public class DefaultHttpDataSource implements HttpDataSource {
    public final List<TransferListener> listeners = new ArrayList<>();

    @Override
    public void addTransferListener(TransferListener transferListener) {
        listeners.add(transferListener);
    }
}
