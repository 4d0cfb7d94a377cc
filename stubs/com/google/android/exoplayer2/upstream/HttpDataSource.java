// Stand-in for the media player's data source that takes transfer listeners (renamed library interface).
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {
    void addTransferListener(TransferListener transferListener);
}
