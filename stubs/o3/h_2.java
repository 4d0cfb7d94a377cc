// Stand-in for the media player's bundleable creator (renamed library interface): rebuilds an object from a Bundle.
package o3;

import android.os.Bundle;

public interface h_2 {
    i_2 h(Bundle bundle);
}
