// Stand-in for the native library loader (ReLinker); here it loads through System.loadLibrary.
package a3;

import android.content.Context;

public class c_2 {
    public void b(Context context, String library, String version) {
        System.loadLibrary(library);
    }
}
