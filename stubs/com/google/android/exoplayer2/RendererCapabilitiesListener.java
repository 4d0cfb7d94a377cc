// Stand-in for the media player's renderer-capabilities listener (renamed library interface).
package com.google.android.exoplayer2;

public interface RendererCapabilitiesListener {
}
