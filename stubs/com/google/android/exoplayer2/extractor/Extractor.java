// Stand-in for the media player's extractor (renamed library interface).
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
