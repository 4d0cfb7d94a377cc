// Stand-in for the media player's bundleable type (renamed library interface), with its creator that rebuilds an object from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
