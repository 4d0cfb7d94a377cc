// Stand-in for the media player's transfer listener (renamed library interface).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
