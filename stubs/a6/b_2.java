// Stand-in for Play Services' remote object wrapper interface (renamed library class).
package a6;

import android.os.IInterface;

public interface b_2 extends IInterface {
}
