// Stand-in for the media player's bundle list helper (renamed library class).
package z;

import android.os.Bundle;
import b7.a0_2;
import java.util.List;
import o3.h_2;

public final class p_2 {
    public static a0_2 c(h_2 creator, List list) {
        a0_2 result = new a0_2();
        for (Object bundle : list) {
            result.add(creator.h((Bundle) bundle));
        }
        return result;
    }
}
