// Stand-in for the media player's data source interface (renamed library class), with its factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
