// Stand-in for the media player's HTTP data source (renamed library class); it only collects transfer listeners (no network).
package g5;

import java.util.ArrayList;
import java.util.List;

public class b0_2 implements f_2 {
    public final List<s0_2> listeners = new ArrayList<>();

    @Override
    public void m(s0_2 transferListener) {
        listeners.add(transferListener);
    }
}
